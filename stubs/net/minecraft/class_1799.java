// Stand-in for Minecraft's ItemStack: an item and its damage; empty when it has no item.
package net.minecraft;

public class class_1799 {
	public static final class_1799 EMPTY = new class_1799(null, 0, 0);
	private final class_1792 item;
	private final int maxDamage;
	private final int damage;

	public class_1799(class_1792 item, int maxDamage, int damage) {
		this.item = item;
		this.maxDamage = maxDamage;
		this.damage = damage;
	}

	public boolean method_7960() {
		return item == null;
	}

	public class_1792 method_7909() {
		return item;
	}

	public int method_7935(class_1309 user) {
		return item.maxUseTime;
	}

	public boolean method_7963() {
		return maxDamage > 0;
	}

	public int method_7936() {
		return maxDamage;
	}

	public int method_7919() {
		return damage;
	}
}
