package com.torteza.hotbarscale.render;

import net.minecraft.class_310;
import net.minecraft.class_332;

/** Per-element matrix scaling about a pivot, relative to the configured GUI scale. */
public final class ScaleTransforms {
	private ScaleTransforms() {
	}

	/** The matrix factor that turns the vanilla element into the target size. */
	public static float factor(double targetScale) {
		// The result is the ratio to the current GUI scale, so a target of 1.5 at GUI scale 3
		// gives a factor of 0.5.
		double guiScale = class_310.method_1551().method_22683().method_4495();
		if (guiScale <= 0) {
			return 1f;
		}
		return (float) (targetScale / guiScale);
	}

	public static boolean push(class_332 context, double targetScale, float pivotX, float pivotY) {
		float factor = factor(targetScale);
		// A factor of exactly 1 pushes nothing, and callers must pop only when this returns true.
		if (factor == 1f) {
			return false;
		}
		context.method_51448().pushMatrix();
		context.method_51448().translate(pivotX, pivotY);
		context.method_51448().scale(factor, factor);
		// Translating out, scaling, then translating back keeps the pivot point fixed on screen.
		context.method_51448().translate(-pivotX, -pivotY);
		return true;
	}

	/** Maps a raw screen x into the scaled element's coordinate space. */
	public static double inverseX(double x, double targetScale, double pivotX) {
		float factor = factor(targetScale);
		// This inverts the push transform, so a factor of 0.5 at pivot 100 maps x 110 to 120.
		return factor == 1f ? x : pivotX + (x - pivotX) / factor;
	}

	public static double inverseY(double y, double targetScale, double pivotY) {
		float factor = factor(targetScale);
		return factor == 1f ? y : pivotY + (y - pivotY) / factor;
	}
}
