package com.torteza.hotbarscale.saturation;

import java.util.Random;

import net.minecraft.class_10799;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_332;

/** Draws the saturation level as a row of red-tinted icons. */
public final class SaturationHudRenderer {
	private static final class_2960 ICONS = class_2960.method_60655("pyes-hud", "textures/icons.png");
	private static final Random RANDOM = new Random();

	private SaturationHudRenderer() {
	}

	/** Draws one icon per two saturation points, right-aligned at the given position. */
	public static void render(class_332 context, class_1657 player, int top, int right, int guiTicks) {
		// Clamping to 0..20 caps the row at ten icons.
		float saturationLevel = Math.max(0.0f, Math.min(player.method_7344().method_7589(), 20.0f));
		int icons = (int) Math.ceil(saturationLevel / 2.0f);
		if (icons == 0) {
			return;
		}

		// The fixed seed per GUI tick keeps the jitter identical within a tick.
		RANDOM.setSeed(guiTicks * 312871L);

		// Consume the same random values as the health bar's low-health shake, so the jitter lines up.
		int heartIcons = (int) Math.ceil((player.method_6063() + Math.ceil(player.method_6067())) / 2.0);
		// Out-of-range counts are treated as zero, which bounds the loop below.
		if (heartIcons < 0 || heartIcons > 1000) {
			heartIcons = 0;
		}

		// One draw per heart icon happens only at 4 health or less, which keeps this random
		// sequence in step.
		if (Math.ceil(player.method_6032()) <= 4) {
			for (int heart = heartIcons - 1; heart >= 0; heart--) {
				RANDOM.nextInt(2);
			}
		}

		int foodLevel = player.method_7344().method_7586();
		// With food level 6 the shake happens on one GUI tick in 19.
		boolean low = saturationLevel <= 0.0f && guiTicks % (foodLevel * 3 + 1) == 0;

		for (int i = 0; i < icons; i++) {
			int x = right - i * 8 - 9;
			int y = top + (low ? RANDOM.nextInt(3) - 1 : 0);
			// This gives the saturation left for icon i, so 5.0 saturation leaves 0.5 for the
			// third icon, drawn at u 9.
			float half = saturationLevel / 2.0f - i;
			int u = 0;
			if (half >= 1.0f) {
				u = 27;
			} else if (half > 0.5f) {
				u = 18;
			} else if (half > 0.25f) {
				u = 9;
			}
			// The 0xFFFF0000 colour tints the icon opaque red.
			context.method_25291(class_10799.field_56883, ICONS, x, y, u, 0, 9, 9, 256, 256, 0xFFFF0000);
		}
	}
}
