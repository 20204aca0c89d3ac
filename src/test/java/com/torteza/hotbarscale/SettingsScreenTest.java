/*
 * Drives the settings screens through the test client with key presses and clicks at GUI
 * coordinates. It reads labels from the frame, the open screen from client.field_1755 and stored
 * values from the saved config file. The client and its config live for the whole class, so
 * toggles and sliders keep what earlier tests set. Each test only begins from a freshly opened
 * settings screen.
 */
package com.torteza.hotbarscale;

import static com.torteza.hotbarscale.ClientSession.client;
import static com.torteza.hotbarscale.ClientSession.run;
import static com.torteza.hotbarscale.ClientSession.savedConfig;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torteza.hotbarscale.gui.HotbarScaleScreen;
import com.torteza.hotbarscale.gui.PotionHudScreen;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The settings screen at GUI scale 2: 427x240, rows from y 60, widgets from x 113 to 313. */
class SettingsScreenTest {
	@BeforeAll
	static void start() throws Exception {
		ClientSession.start();
	}

	@BeforeEach
	void openSettings() throws Exception {
		// Two escapes back out of whichever screens are open, the potion screen and the settings
		// screen. Then H and a tick open the settings screen again.
		run("key escape", "key escape", "key H", "tick");
	}

	@Test
	void hOpensTheSettingsScreenOverTheOpenScreenAndEscapeReturnsToIt() throws Exception {
		// After escape, keys lists the bindings: just the mod's H binding, with its translated
		// names.
		assertEquals("Open Hotbar Scale Settings: H (Hotbar Scale)\n", run("key escape", "keys"));
		assertNull(client.field_1755);
		String frame = run("key H", "tick", "frame");
		assertInstanceOf(HotbarScaleScreen.class, client.field_1755);
		// The 126-pixel title is centred at x (427 - 126) / 2 = 150.
		assertTrue(frame.contains("text \"Hotbar Scale Settings\" 150.0,32.0 126.0x9.0 #FFFFFFFF"), frame);
		// No label may remain a raw translation key, which class_2561.getString returns when a key
		// has no lang entry.
		assertFalse(frame.contains("hotbarscale."), frame);
		run("key escape");
		assertNull(client.field_1755);
	}

	@Test
	void togglesFlipTheConfigAndTheirLabels() throws Exception {
		// The rows at y 70 and 94 are the scaling and armour-number toggles, and each click is
		// saved to the file straight away.
		String frame = run("click 150 70", "click 150 94", "frame");
		assertTrue(frame.contains("button \"Scaling: OFF\""), frame);
		assertTrue(frame.contains("button \"Armor Durability Numbers: OFF\""), frame);
		assertFalse(savedConfig().get("enabled").getAsBoolean());
		assertFalse(savedConfig().get("showArmorDurabilityNumbers").getAsBoolean());
		// A second click flips the toggle back, and the shared config sees the change.
		assertTrue(run("click 150 70", "frame").contains("button \"Scaling: ON\""));
		assertTrue(HotbarScaleMod.CONFIG.enabled());
	}

	@Test
	void slidersStoreTheSnappedScale() throws Exception {
		// (213 - 117) / 192 = 0.5 gives 2.0; (260 - 117) / 192 gives 2.49, snapped to 2.5.
		String frame = run("click 213 146", "click 260 174", "frame");
		// Whole scales print without a decimal, so 2.0 shows as 2.
		assertTrue(frame.contains("slider \"Hotbar Scale: 2\""), frame);
		assertTrue(frame.contains("slider \"Crosshair Scale: 2.5\""), frame);
		assertEquals(2.0, savedConfig().get("hotbarScale").getAsDouble());
		assertEquals(2.5, savedConfig().get("crosshairScale").getAsDouble());
	}

	@Test
	void potionScreenStoresItsValuesAndDoneReturnsToTheParent() throws Exception {
		// The third row opens the potion screen on top of the settings screen.
		String frame = run("click 150 118", "frame");
		assertInstanceOf(PotionHudScreen.class, client.field_1755);
		assertTrue(frame.contains("text \"Potion HUD Settings\""), frame);
		// Size at x 232 gives 0.5 + (232 - 117) / 192 × 2.5 = 1.997, stored as 2. X at 165 gives
		// 48 / 192 = 25%, and Y at 213 gives 50%.
		frame = run("click 150 70", "click 232 98", "click 165 126", "click 213 154", "frame");
		assertTrue(frame.contains("button \"Potion HUD: OFF\""), frame);
		assertTrue(frame.contains("slider \"Size: 2\""), frame);
		assertTrue(frame.contains("slider \"X Position: 25%\""), frame);
		assertTrue(frame.contains("slider \"Y Position: 50%\""), frame);
		assertFalse(savedConfig().get("showPotionHud").getAsBoolean());
		assertEquals(2.0, savedConfig().get("potionHudScale").getAsDouble(), 1e-9);
		assertEquals(0.25, savedConfig().get("potionHudX").getAsDouble());
		assertEquals(0.5, savedConfig().get("potionHudY").getAsDouble());
		// Done, at y 190, goes back to the settings screen instead of closing it.
		run("click 150 190");
		assertInstanceOf(HotbarScaleScreen.class, client.field_1755);
		// Escape from the reopened potion screen also returns to the parent screen.
		run("click 150 118", "key escape");
		assertInstanceOf(HotbarScaleScreen.class, client.field_1755);
	}
}
