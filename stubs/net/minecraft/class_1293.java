// Stand-in for Minecraft's StatusEffectInstance: ordered by duration, then effect id.
package net.minecraft;

import java.util.Comparator;

public class class_1293 implements Comparable<class_1293> {
	private static final Comparator<class_1293> ORDER = Comparator.<class_1293>comparingInt(effect -> effect.duration).thenComparing(effect -> effect.type.toString());
	public final class_2960 type;
	public final int duration;
	public final int amplifier;
	public final boolean infinite;
	public boolean ambient;
	public boolean showIcon = true;

	public class_1293(class_2960 type, int duration, int amplifier, boolean infinite) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
		this.infinite = infinite;
	}

	public class_2960 method_5579() {
		return type;
	}

	public int method_5584() {
		return duration;
	}

	public int method_5578() {
		return amplifier;
	}

	public boolean method_5591() {
		return ambient;
	}

	public boolean method_5592() {
		return showIcon;
	}

	public boolean method_48559() {
		return infinite;
	}

	@Override
	public int compareTo(class_1293 other) {
		// The order here is duration then id; Minecraft's order also weighs ambient effects and
		// colour.
		return ORDER.compare(this, other);
	}
}
