package com.torteza.hotbarscale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;

/** The stand-in client, started once per test class (each runs in its own JVM) from a missing config file. */
final class ClientSession {
	static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("hotbarscale.json");
	static class_310 client;

	static void start() throws Exception {
		// Starting from no file makes the client load and then write the defaults, so values saved
		// by another test class never carry over.
		Files.deleteIfExists(CONFIG_FILE);
		client = Main.start();
	}

	static String run(String... commands) throws IOException {
		StringBuilder out = new StringBuilder();
		for (String command : commands) {
			// Outputs are joined in command order with nothing between them.
			out.append(Main.run(client, command));
		}
		return out.toString();
	}

	static JsonObject savedConfig() throws IOException {
		return JsonParser.parseString(Files.readString(CONFIG_FILE)).getAsJsonObject();
	}
}
