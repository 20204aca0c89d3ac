// Stand-in for Minecraft's Window: 854x480 pixels at a GUI scale, 2 by default.
package net.minecraft;

public class class_1041 {
	public int width = 854;
	public int height = 480;
	public int scale = 2;

	public int method_4495() {
		return scale;
	}

	/** Host: the scaled size, rounded up. */
	public int scaledWidth() {
		return (width + scale - 1) / scale;
	}

	public int scaledHeight() {
		return (height + scale - 1) / scale;
	}
}
