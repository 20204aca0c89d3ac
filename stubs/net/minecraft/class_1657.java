// Stand-in for Minecraft's PlayerEntity: a hunger manager and the creative flag.
package net.minecraft;

public class class_1657 extends class_1309 {
	public final class_1702 hungerManager = new class_1702();
	public boolean creative;

	public class_1702 method_7344() {
		return hungerManager;
	}

	public boolean method_68878() {
		return creative;
	}
}
