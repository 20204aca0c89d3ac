// Stand-in for Minecraft's LivingEntity: health, effects, equipment and the item in use as plain fields.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
	public float health = 20;
	public float maxHealth = 20;
	public float absorption;
	public final Collection<class_1293> effects = new ArrayList<>();
	public final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
	public class_1799 activeItem = class_1799.EMPTY;
	public int useTime;

	public float method_6032() {
		return health;
	}

	public float method_6063() {
		return maxHealth;
	}

	public float method_6067() {
		return absorption;
	}

	public Collection<class_1293> method_6026() {
		return effects;
	}

	public class_1799 method_6118(class_1304 slot) {
		return equipment.getOrDefault(slot, class_1799.EMPTY);
	}

	public boolean method_6115() {
		return !activeItem.method_7960();
	}

	public class_1799 method_6030() {
		return activeItem;
	}

	/**
	 * The value is returned as set here; Minecraft computes it from the stack's max use time minus
	 * the ticks left.
	 */
	public int method_6048() {
		return useTime;
	}
}
