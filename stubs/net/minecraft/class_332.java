// Stand-in for Minecraft's DrawContext: records one line per draw, placed through the matrix stack.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
	private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
	private final int width;
	private final int height;
	/** Host: the frame so far. */
	public final List<String> lines = new ArrayList<>();

	public class_332(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int method_51421() {
		return width;
	}

	public int method_51443() {
		return height;
	}

	public Matrix3x2fStack method_51448() {
		return matrices;
	}

	public void method_52706(Object pipeline, class_2960 sprite, int x, int y, int width, int height) {
		record("sprite", sprite.toString(), x, y, width, height, null);
	}

	public void method_25291(Object pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight, int color) {
		// Nothing is drawn here: a texture absent from the classpath is only marked missing in the
		// recorded line.
		boolean present = getClass().getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) != null;
		record("texture", texture + "@" + (int) u + "," + (int) v + (present ? "" : " missing"), x, y, width, height, color);
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		record("fill", null, x1, y1, x2 - x1, y2 - y1, color);
	}

	public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
		// Text with alpha 0 is not drawn, as the game does since 1.21.6.
		if (color >>> 24 != 0) {
			record("text", "\"" + text + "\"", x, y, textRenderer.method_1727(text), 9, color);
		}
	}

	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
		String string = text.getString();
		method_51433(textRenderer, string, centerX - textRenderer.method_1727(string) / 2, y, color, true);
	}

	/**
	 * The entity and seed are ignored, and only the item id is recorded.
	 */
	public void method_51423(class_1309 entity, class_1799 stack, int x, int y, int seed) {
		record("item", stack.method_7909().id, x, y, 16, 16, null);
	}

	/**
	 * Only the item id is recorded, where the game draws the stack count and durability bar.
	 */
	public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
		record("overlay", stack.method_7909().id, x, y, 16, 16, null);
	}

	/** Host: one line with the box's on-screen corners. */
	public void record(String kind, String what, float x, float y, float width, float height, Integer color) {
		Vector2f from = matrices.transformPosition(new Vector2f(x, y));
		Vector2f to = matrices.transformPosition(new Vector2f(x + width, y + height));
		lines.add(String.format(Locale.ROOT, "%s%s %.1f,%.1f %.1fx%.1f%s", kind, what == null ? "" : " " + what,
				from.x, from.y, to.x - from.x, to.y - from.y, color == null ? "" : String.format(" #%08X", color)));
	}
}
