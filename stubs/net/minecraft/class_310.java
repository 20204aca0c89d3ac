// Stand-in for Minecraft's MinecraftClient: the stand-in client's window, player, screen, HUD, key bindings and integrated server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
	private static class_310 instance;
	public class_746 field_1724;
	public class_437 field_1755;
	public final class_315 field_1690 = new class_315();
	public final class_327 field_1772 = new class_327();
	private final class_1041 window = new class_1041();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	/** Host members: the HUD, the key bindings and the integrated server. */
	public final class_329 inGameHud = new class_329(this);
	public final List<class_304> keyBindings = new ArrayList<>();
	public MinecraftServer server;

	public class_310() {
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public class_1041 method_22683() {
		return window;
	}

	/**
	 * Unlike the game, the screen this replaces is not told it was removed.
	 */
	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) {
			screen.init(this, window.scaledWidth(), window.scaledHeight());
		}
	}

	public void execute(Runnable task) {
		tasks.add(task);
	}

	/** Host: runs the queued tasks, advances the player and the HUD, then ticks the integrated server. */
	public void tick() {
		for (Runnable task; (task = tasks.poll()) != null; ) {
			task.run();
		}
		if (field_1724.method_6115()) {
			field_1724.useTime++;
		}
		inGameHud.tick();
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
		server.tick();
	}

	/** Host: the HUD, then the open screen on top. */
	public List<String> frame() {
		class_332 context = new class_332(window.scaledWidth(), window.scaledHeight());
		inGameHud.method_1753(context, new class_9779());
		if (field_1755 != null) {
			field_1755.method_25394(context, 0, 0, 0);
		}
		return context.lines;
	}

	/** Host: a key press goes to the open screen, else to the key bindings. */
	public void keyPressed(int code) {
		if (field_1755 != null) {
			field_1755.keyPressed(code);
		} else {
			keyBindings.stream().filter(binding -> binding.code == code).forEach(binding -> binding.presses++);
		}
	}

	public void setGuiScale(int scale) {
		window.scale = scale;
		method_1507(field_1755);
	}
}
