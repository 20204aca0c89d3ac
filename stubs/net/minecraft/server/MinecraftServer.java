// Stand-in for Minecraft's integrated server: its players, and a tick that fires END_SERVER_TICK.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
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
}
