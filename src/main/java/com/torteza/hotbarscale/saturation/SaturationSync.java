package com.torteza.hotbarscale.saturation;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

/**
 * Server side: sends each player's saturation level to that player, on
 * change only and only to players whose client can receive it.
 */
public final class SaturationSync implements ModInitializer {
	/**
	 * Levels are keyed by player UUID; a player's entry is removed when it disconnects, so a
	 * rejoining player is sent its level again.
	 */
	private static final Map<UUID, Float> LAST_LEVELS = new HashMap<>();

	@Override
	public void onInitialize() {
		PayloadTypeRegistry.playS2C().register(SaturationPayload.ID, SaturationPayload.CODEC);
		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> LAST_LEVELS.remove(handler.field_14140.method_5667()));

		ServerTickEvents.END_SERVER_TICK.register(server -> {
			for (class_3222 player : server.method_3760().method_14571()) {
				// Players whose client cannot receive the payload are skipped, and no level is
				// recorded for them.
				if (!ServerPlayNetworking.canSend(player, SaturationPayload.ID)) {
					continue;
				}

				float saturation = player.method_7344().method_7589();
				Float previous = LAST_LEVELS.put(player.method_5667(), saturation);
				// Float.compare sends the first level for each player and then only real changes,
				// including NaN and signed-zero changes.
				if (previous == null || Float.compare(previous, saturation) != 0) {
					ServerPlayNetworking.send(player, new SaturationPayload(saturation));
				}
			}
		});
	}
}
