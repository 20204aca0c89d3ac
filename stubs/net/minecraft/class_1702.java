// Stand-in for Minecraft's HungerManager.
package net.minecraft;

public class class_1702 {
	public int foodLevel = 20;
	private float saturationLevel = 5;

	public int method_7586() {
		return foodLevel;
	}

	public float method_7589() {
		return saturationLevel;
	}

	public void method_7581(float saturationLevel) {
		this.saturationLevel = saturationLevel;
	}
}
