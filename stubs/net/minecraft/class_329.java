// Stand-in for Minecraft's InGameHud: draws the crosshair, the main HUD and the effect overlay as sprites.
package net.minecraft;

public class class_329 {
	private final class_310 field_2035;
	private final class_11224 experienceBar = new class_11224();
	private int ticks;

	public class_329(class_310 client) {
		this.field_2035 = client;
	}

	public void method_1753(class_332 context, class_9779 tickCounter) {
		if (field_2035.field_1690.field_1842) {
			return;
		}
		method_1736(context, tickCounter);
		method_55805(context, tickCounter);
		method_1765(context, tickCounter);
	}

	private void method_55805(class_332 context, class_9779 tickCounter) {
		int width = context.method_51421();
		int height = context.method_51443();
		context.method_52706(class_10799.field_56883, class_2960.method_60656("hud/hotbar"), (width - 182) / 2, height - 22, 182, 22);
		experienceBar.method_70865(context, tickCounter);
		class_746 player = field_2035.field_1724;
		if (player != null && !player.method_68878()) {
			method_58477(context, player, height - 39, width / 2 + 91);
		}
	}

	private void method_1736(class_332 context, class_9779 tickCounter) {
		context.method_52706(class_10799.field_56883, class_2960.method_60656("hud/crosshair"), (context.method_51421() - 15) / 2, (context.method_51443() - 15) / 2, 15, 15);
	}

	private void method_1765(class_332 context, class_9779 tickCounter) {
		int x = context.method_51421();
		// All shown effects go in one top row as bare backgrounds, where the game puts harmful
		// effects in a second row and adds each effect's icon.
		for (class_1293 effect : field_2035.field_1724.method_6026()) {
			if (effect.method_5592()) {
				x -= 25;
				context.method_52706(class_10799.field_56883, class_2960.method_60656("hud/effect_background"), x, 1, 24, 24);
			}
		}
	}

	private void method_58477(class_332 context, class_1657 player, int top, int right) {
		// Always ten full food sprites, where the game draws outlines and full or half icons by
		// hunger.
		for (int i = 0; i < 10; i++) {
			context.method_52706(class_10799.field_56883, class_2960.method_60656("hud/food_full"), right - i * 8 - 9, top, 9, 9);
		}
	}

	public int method_1738() {
		return ticks;
	}

	/** Host: one client tick. */
	public void tick() {
		ticks++;
	}

	public static class_2960 method_71644(class_2960 effect) {
		return class_2960.method_60655(effect.namespace(), "mob_effect/" + effect.path());
	}
}
