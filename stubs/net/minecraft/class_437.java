// Stand-in for Minecraft's Screen: a title and the widgets that its init adds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public abstract class class_437 {
	protected final class_2561 field_22785;
	protected class_310 field_22787;
	protected class_327 field_22793;
	public int field_22789;
	public int field_22790;
	private final List<class_339> children = new ArrayList<>();

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	/** Host: sizes the screen and lays out its widgets anew. */
	public void init(class_310 client, int width, int height) {
		field_22787 = client;
		field_22793 = client.field_1772;
		field_22789 = width;
		field_22790 = height;
		children.clear();
		method_25426();
	}

	protected void method_25426() {
	}

	protected <T extends class_339> T method_37063(T widget) {
		children.add(widget);
		return widget;
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		children.forEach(child -> child.render(context));
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	/** Host: Escape closes the screen. */
	public void keyPressed(int code) {
		if (code == GLFW.GLFW_KEY_ESCAPE) {
			method_25419();
		}
	}

	/** Host: a click goes to the widget under it. */
	public void click(double x, double y) {
		children.stream().filter(child -> child.contains(x, y)).findFirst().ifPresent(child -> child.onClick(x));
	}
}
