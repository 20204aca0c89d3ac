// Stand-in for the game's start: the stand-in client, loaded as Fabric would, driven by typed commands on standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;

public final class Main {
	private static final List<String> ARMOR_SLOTS = List.of("head", "chest", "legs", "feet");
	private static final List<String> ARMOR_ITEMS = List.of("helmet", "chestplate", "leggings", "boots");
	private static final Map<String, Integer> KEYS = new HashMap<>();

	/**
	 * Unlike the game's entry point, the arguments are ignored, and commands are read from
	 * standard input until it ends or a line reads quit, with each command's output printed and
	 * flushed at once.
	 */
	public static void main(String[] args) throws Exception {
		class_310 client = start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.strip().equals("quit"); ) {
			System.out.print(run(client, line));
			System.out.flush();
		}
	}

	/** The client, the mod's entrypoints, then a world with the player and the integrated server. */
	public static class_310 start() throws Exception {
		class_310 client = new class_310();
		FabricLoader.getInstance().launch();
		client.server = new MinecraftServer();
		// No world is loaded: a joining player is only a client entity and a server entity that
		// share one random UUID.
		join(client, UUID.randomUUID());
		return client;
	}

	/** A player joins: the client's player and the server's, sharing the UUID. */
	private static class_3222 join(class_310 client, UUID uuid) {
		client.field_1724 = new class_746();
		client.field_1724.uuid = uuid;
		class_3222 serverPlayer = new class_3222();
		serverPlayer.uuid = uuid;
		client.server.method_3760().method_14571().add(serverPlayer);
		return serverPlayer;
	}

	/** Runs one command and returns what it prints. */
	public static String run(class_310 client, String line) throws IOException {
		String[] words = line.strip().split("\\s+");
		class_746 player = client.field_1724;
		StringBuilder out = new StringBuilder();
		// A runtime failure, such as a missing word, a bad number or an unknown key name, is
		// printed as one line and the loop goes on.
		try {
			switch (words[0]) {
				case "" -> {
				}
				case "key" -> client.keyPressed(keyCodes().get(words[1].toUpperCase()));
				case "click" -> {
					if (client.field_1755 != null) {
						client.field_1755.click(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
					}
				}
				case "tick" -> {
					for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
						client.tick();
					}
				}
				case "frame" -> client.frame().forEach(frameLine -> out.append(frameLine).append('\n'));
				case "effect" -> {
					boolean infinite = words[3].equals("infinite");
					player.effects.removeIf(effect -> effect.type.path().equals(words[1]));
					player.effects.add(new class_1293(class_2960.method_60656(words[1]), infinite ? -1 : Integer.parseInt(words[3]) * 20, Integer.parseInt(words[2]), infinite));
				}
				case "armor" -> {
					int slot = ARMOR_SLOTS.indexOf(words[1]);
					player.equipment.put(class_1304.values()[slot], new class_1799(new class_1792(ARMOR_ITEMS.get(slot), 0), Integer.parseInt(words[2]), Integer.parseInt(words[3])));
				}
				case "use" -> {
					class_1792 item = switch (words[1]) {
						case "bow" -> new class_1753("bow", 72000);
						case "crossbow" -> new class_1764("crossbow", 28);
						case "food" -> new class_1792("food", 32);
						default -> null;
					};
					player.activeItem = item == null ? class_1799.EMPTY : new class_1799(item, 0, 0);
					player.useTime = words.length > 2 ? Integer.parseInt(words[2]) : 0;
				}
				case "saturation" -> client.server.method_3760().method_14571().get(0).method_7344().method_7581(Float.parseFloat(words[1]));
				case "rejoin" -> {
					// The player leaves and joins again: new player objects, the saved saturation on the server's.
					class_3222 left = client.server.method_3760().method_14571().get(0);
					client.server.disconnect(left);
					join(client, left.uuid).method_7344().method_7581(left.method_7344().method_7589());
				}
				case "gui" -> client.setGuiScale(Integer.parseInt(words[1]));
				case "keys" -> {
					for (class_304 binding : client.keyBindings) {
						String key = keyCodes().entrySet().stream().filter(entry -> entry.getValue() == binding.code).findFirst().orElseThrow().getKey();
						out.append(class_2561.method_43471(binding.translationKey).getString()).append(": ").append(key)
								.append(" (").append(class_2561.method_43471(binding.category.labelKey()).getString()).append(")\n");
					}
				}
				default -> out.append("unknown command: ").append(words[0]).append('\n');
			}
		} catch (RuntimeException e) {
			out.append("cannot run \"").append(line.strip()).append("\": ").append(e).append('\n');
		}
		return out.toString();
	}

	/** The GLFW_KEY_ constants by key name, read from the class file so that GLFW's natives are never loaded. */
	private static Map<String, Integer> keyCodes() throws IOException {
		if (KEYS.isEmpty()) {
			try (InputStream in = Main.class.getClassLoader().getResourceAsStream(GLFW.class.getName().replace('.', '/') + ".class")) {
				new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
					@Override
					public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
						if (name.startsWith("GLFW_KEY_") && value instanceof Integer code) {
							KEYS.putIfAbsent(name.substring(9), code);
						}
						return null;
					}
				}, ClassReader.SKIP_CODE);
			}
		}
		return KEYS;
	}
}
