// Stand-in for Fabric Loader: finds fabric.mod.json on the classpath, loads each mod's language and runs its entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2561;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	/** The game directory is the working directory. */
	public Path getConfigDir() {
		return Path.of("").toAbsolutePath().resolve("config");
	}

	/** Host: runs every main entrypoint, then every client one. */
	public void launch() throws IOException, ReflectiveOperationException {
		class_2561.loadLanguage("minecraft");
		List<String> main = new ArrayList<>();
		List<String> client = new ArrayList<>();
		for (URL url : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json"))) {
			try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
				class_2561.loadLanguage(mod.get("id").getAsString());
				JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
				// A missing main or client list throws here; Fabric Loader treats it as empty.
				entrypoints.getAsJsonArray("main").forEach(name -> main.add(name.getAsString()));
				entrypoints.getAsJsonArray("client").forEach(name -> client.add(name.getAsString()));
			}
		}
		for (String name : main) {
			((ModInitializer) create(name)).onInitialize();
		}
		for (String name : client) {
			((ClientModInitializer) create(name)).onInitializeClient();
		}
	}

	private static Object create(String name) throws ReflectiveOperationException {
		// Only no-argument classes work here; Fabric Loader's default adapter also accepts
		// Class::member references.
		return Class.forName(name).getDeclaredConstructor().newInstance();
	}
}
