// Stand-in for Minecraft's Text: a translation key and its arguments, resolved through the loaded lang files.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class class_2561 {
	private static final Map<String, String> LANGUAGE = new HashMap<>();
	private final String key;
	private final Object[] args;

	private class_2561(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(key, new Object[0]);
	}

	public static class_2561 method_43469(String key, Object... args) {
		return new class_2561(key, args);
	}

	/** Host: adds assets/<namespace>/lang/en_us.json from the classpath, where there is one. */
	public static void loadLanguage(String namespace) throws java.io.IOException {
		try (InputStream in = class_2561.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
			if (in != null) {
				LANGUAGE.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType()));
			}
		}
	}

	public String getString() {
		String format = LANGUAGE.get(key);
		if (format == null) {
			return key;
		}
		Object[] shown = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			shown[i] = args[i] instanceof class_2561 text ? text.getString() : args[i];
		}
		// Uses String.format here; Minecraft's translations handle only %s, %n$s and %%
		// themselves.
		return String.format(format, shown);
	}
}
