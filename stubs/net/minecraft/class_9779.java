// Stand-in for Minecraft's RenderTickCounter: frames are drawn on whole ticks.
package net.minecraft;

public class class_9779 {
	public float method_60637(boolean ignoreFreeze) {
		return 0;
	}
}
