/*
 * Client entry point: registers a receiver for saturation payloads, loads the shared settings, and
 * registers a key binding that is polled each client tick to open the settings screen. CONFIG is
 * the single settings instance that every screen and slider reads and writes.
 */
package com.torteza.hotbarscale;

import com.torteza.hotbarscale.gui.HotbarScaleScreen;
import com.torteza.hotbarscale.saturation.SaturationPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public final class HotbarScaleMod implements ClientModInitializer {
	public static final String MOD_ID = "hotbarscale";
	public static final HotbarScaleConfig CONFIG = new HotbarScaleConfig();
	private static class_304 openScreenKey;

	@Override
    public void onInitializeClient() {
		// The handler runs through context.client().execute, so the player object is touched on
		// the client thread. It is skipped when field_1724 is null.
		ClientPlayNetworking.registerGlobalReceiver(SaturationPayload.ID, (payload, context) -> context.client().execute(() -> {
			if (context.client().field_1724 != null) {
				context.client().field_1724.method_7344().method_7581(payload.saturation());
			}
		}));

		CONFIG.load();

		openScreenKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.hotbarscale.open",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_H,
				class_304.class_11900.method_74698(class_2960.method_60655(MOD_ID, "controls"))
		));

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// The while loop drains every queued press within one tick. The current
			// client.field_1755 becomes the new screen's parent, which that screen reopens when
			// closed.
			while (openScreenKey.method_1436()) {
				client.method_1507(new HotbarScaleScreen(client.field_1755));
			}
		});
    }
}
