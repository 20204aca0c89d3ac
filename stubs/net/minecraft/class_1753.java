// Stand-in for Minecraft's BowItem.
package net.minecraft;

public class class_1753 extends class_1792 {
	public class_1753(String id, int maxUseTime) {
		super(id, maxUseTime);
	}

	public static float method_7722(int useTicks) {
		// Linear here; Minecraft eases it as (f² + 2f) / 3 before capping at 1.
		return Math.min(1.0F, useTicks / 20.0F);
	}
}
