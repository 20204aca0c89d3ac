// Stand-in for Minecraft's ExperienceBar: draws the bar's background sprite.
package net.minecraft;

public class class_11224 {
	public void method_70865(class_332 context, class_9779 tickCounter) {
		context.method_52706(class_10799.field_56883, class_2960.method_60656("hud/experience_bar_background"), (context.method_51421() - 182) / 2, context.method_51443() - 29, 182, 5);
	}
}
