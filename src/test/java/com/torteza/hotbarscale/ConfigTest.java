/*
 * Checks the mod's JSON config on its own, without starting the client. Each test writes or
 * removes hotbarscale.json, builds a fresh HotbarScaleConfig, calls load(), then reads the getters
 * or the rewritten file. The expected values pin down the defaults, the clamp and snap rules, and
 * the slider mappings.
 */
package com.torteza.hotbarscale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigTest {
	/**
	 * This is the same path as ClientSession.CONFIG_FILE: the config folder under the working
	 * directory.
	 */
	private final Path file = FabricLoader.getInstance().getConfigDir().resolve("hotbarscale.json");

	/**
	 * Each test starts with no file, so a file written by an earlier test cannot leak in.
	 */
	@BeforeEach
	void removeFile() throws IOException {
		Files.deleteIfExists(file);
	}

	/**
	 * createDirectories covers a first run, when the config folder may not exist yet.
	 */
	private HotbarScaleConfig load(String json) throws IOException {
		Files.createDirectories(file.getParent());
		Files.writeString(file, json);
		HotbarScaleConfig config = new HotbarScaleConfig();
		config.load();
		return config;
	}

	private JsonObject saved() throws IOException {
		return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
	}

	@Test
	void missingFileIsWrittenFromTheDefaults() throws IOException {
		// With no file, load() must write one that holds every default. The file is compared as
		// parsed JSON, so key order and spacing don't matter.
		new HotbarScaleConfig().load();
		assertEquals(JsonParser.parseString("""
				{"enabled": true, "showArmorDurabilityNumbers": true, "showPotionHud": true, "scale": 2.5, "hotbarScale": 2.5,
				 "hudScale": 2.5, "crosshairScale": 1.5, "potionHudScale": 1.0, "potionHudX": 1.0, "potionHudY": 0.0}"""), saved());
	}

	@Test
	void valuesAreReadBackAndHotbarScaleOverridesScale() throws IOException {
		// The file sets both scale 1.5 and hotbarScale 2.0, and hotbarScale() must report 2.0. A
		// file with only scale keeps scale() at 1.0.
		HotbarScaleConfig config = load("""
				{"enabled": false, "showPotionHud": false, "scale": 1.5, "hotbarScale": 2.0, "crosshairScale": 3.0, "potionHudY": 0.5}""");
		assertFalse(config.enabled());
		assertFalse(config.showPotionHud());
		assertEquals(2.0, config.hotbarScale());
		assertEquals(3.0, config.crosshairScale());
		assertEquals(0.5, config.potionHudY());
		assertEquals(1.0, load("{\"scale\": 1.0}").scale());
	}

	@Test
	void outOfRangeAndOffGridValuesAreClampedAndSnapped() throws IOException {
		// Expected results: 7 clamps to 3.0, 2.4 snaps to 2.5, 0.2 clamps to 1.0, 0.376 becomes
		// 0.38 and -1 clamps to 0.0.
		HotbarScaleConfig config = load("""
				{"hotbarScale": 7, "hudScale": 2.4, "crosshairScale": 0.2, "potionHudScale": 1.04, "potionHudX": 0.376, "potionHudY": -1}""");
		assertEquals(3.0, config.hotbarScale());
		assertEquals(2.5, config.hudScale());
		assertEquals(1.0, config.crosshairScale());
		assertEquals(1.0, config.potionHudScale(), 1e-9);
		assertEquals(0.38, config.potionHudX());
		assertEquals(0.0, config.potionHudY());
		assertEquals(3.0, load("{\"potionHudScale\": 9}").potionHudScale());
	}

	@Test
	void corruptFileRestoresEveryDefaultAndIsRewritten() throws IOException {
		// Non-default values are loaded first, so a reset can be told apart from values carried
		// over.
		HotbarScaleConfig config = load("{\"enabled\": false, \"hotbarScale\": 1.0, \"potionHudX\": 0.2}");
		// This is truncated JSON with a string where a number belongs. The next load() must
		// restore every default and write a readable file again.
		Files.writeString(file, "{\"hudScale\": \"big\"");
		config.load();
		assertEquals(true, config.enabled());
		assertEquals(2.5, config.hotbarScale());
		assertEquals(1.0, config.potionHudX());
		assertEquals(2.5, saved().get("hotbarScale").getAsDouble());
	}

	@Test
	void sliderMappingsAndScaleText() {
		HotbarScaleConfig config = new HotbarScaleConfig();
		// The expectations fit a 1 to 3 slider range. (2.5 - 1) / 2 = 0.75, and 1 + 0.6 × 2 = 2.2,
		// which comes back snapped to 2.25.
		assertEquals(0.75, config.toSliderValue(2.5));
		assertEquals(2.25, config.fromSliderValue(0.6));
		// The potion slider spans 0.5 to 3: (1.0 - 0.5) / 2.5 = 0.2, and 0.5 + 0.52 × 2.5 = 1.8.
		assertEquals(0.2, config.potionScaleToSliderValue(1.0), 1e-9);
		assertEquals(1.8, config.potionScaleFromSliderValue(0.52), 1e-9);
		// Whole numbers print without a decimal point; other values keep their digits.
		assertEquals("2.5", config.scaleText(2.5));
		assertEquals("3", config.scaleText(3.0));
		assertEquals("2.25", config.scaleText(2.25));
	}
}
