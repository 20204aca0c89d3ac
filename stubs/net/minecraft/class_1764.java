// Stand-in for Minecraft's CrossbowItem.
package net.minecraft;

public class class_1764 extends class_1792 {
	public class_1764(String id, int maxUseTime) {
		super(id, maxUseTime);
	}

	public static int method_7775(class_1799 stack, class_1309 user) {
		// Fixed at 25 here; Minecraft shortens it with Quick Charge.
		return 25;
	}
}
