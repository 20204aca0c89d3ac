// Stand-in for Minecraft's integrated server: its players, a tick that fires END_SERVER_TICK, and a disconnect.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;

public class MinecraftServer {
	private final class_3324 playerManager = new class_3324();

	public class_3324 method_3760() {
		return playerManager;
	}

	/** Host: one server tick. */
	public void tick() {
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}

	/** Host: the player leaves; its connection fires DISCONNECT. */
	public void disconnect(class_3222 player) {
		playerManager.method_14571().remove(player);
		ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), this);
	}
}
