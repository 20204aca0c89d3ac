// Stand-in for Minecraft's Entity: air, water, vehicle, life and UUID as plain fields.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
	public int air = 300;
	public int maxAir = 300;
	public boolean submergedInWater;
	public boolean alive = true;
	public class_1297 vehicle;
	public UUID uuid = UUID.randomUUID();

	public int method_5669() {
		return air;
	}

	public int method_5748() {
		return maxAir;
	}

	public boolean method_5869() {
		return submergedInWater;
	}

	public class_1297 method_5854() {
		return vehicle;
	}

	public boolean method_5805() {
		return alive;
	}

	public UUID method_5667() {
		return uuid;
	}
}
