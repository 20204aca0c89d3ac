// Stand-in for Minecraft's ClickableWidget: a box with a message, drawn as one line.
package net.minecraft;

public abstract class class_339 {
	protected final int x;
	protected final int y;
	protected final int width;
	protected final int height;
	private class_2561 message;

	protected class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public void method_25355(class_2561 message) {
		this.message = message;
	}

	/** Host members: drawing, hit test and click. */
	public void render(class_332 context) {
		context.record(this instanceof class_357 ? "slider" : "button", "\"" + message.getString() + "\"", x, y, width, height, null);
	}

	/**
	 * Unlike the game, this ignores whether the widget is active or visible.
	 */
	public boolean contains(double mouseX, double mouseY) {
		return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
	}

	public abstract void onClick(double mouseX);
}
