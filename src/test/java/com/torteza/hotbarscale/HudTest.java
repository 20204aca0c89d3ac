/*
 * Renders frames through the shared test client and checks the printed draw list for the hotbar,
 * crosshair, armour row, potion row, item-use fill and saturation icons. Each frame line is one
 * draw call with its position and size in GUI pixels. Expected numbers follow from the unscaled
 * layout times the factor target scale / GUI scale, which is 2.5 / 2 = 1.25 for the main HUD.
 * Tests change HotbarScaleMod.CONFIG and the player directly, and reset() puts the toggles,
 * effects, equipment, GUI scale and item use back.
 */
package com.torteza.hotbarscale;

import static com.torteza.hotbarscale.ClientSession.client;
import static com.torteza.hotbarscale.ClientSession.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torteza.hotbarscale.render.ScaleTransforms;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_1309;
import net.minecraft.class_332;
import org.joml.Vector2f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The HUD at GUI scale 2 (427x240) with the default settings: hotbar 2.5, crosshair 1.5, potion row 1.0 at the top right. */
class HudTest {
	/**
	 * This is the mod's own config instance, so a setter here changes the next frame without any
	 * reload.
	 */
	private static final HotbarScaleConfig CONFIG = HotbarScaleMod.CONFIG;

	/**
	 * ClientSession.start deletes any saved config first, so the class runs on the defaults.
	 */
	@BeforeAll
	static void start() throws Exception {
		ClientSession.start();
	}

	@AfterEach
	void reset() throws Exception {
		CONFIG.setEnabled(true);
		CONFIG.setShowArmorDurabilityNumbers(true);
		CONFIG.setShowPotionHud(true);
		// Effects and armour are set directly on the player's collections, so they are cleared
		// here rather than by a command.
		client.field_1724.effects.clear();
		client.field_1724.equipment.clear();
		run("gui 2", "use none");
	}

	private static List<String> lines(String frame, String prefix) {
		// Keeps the frame lines of one kind, in draw order.
		return frame.lines().filter(line -> line.startsWith(prefix)).toList();
	}

	@Test
	void hotbarIsScaledByHotbarScaleOverGuiScaleAboutTheBottomCentre() throws Exception {
		// Unscaled, the 182x22 bar sits at x (427 - 182) / 2 = 122, y 218. Scaled by 1.25 about
		// (213.5, 240), that becomes 213.5 - 91.5 × 1.25 = 99.1 and 240 - 22 × 1.25 = 212.5.
		assertEquals(List.of("sprite minecraft:hud/hotbar 99.1,212.5 227.5x27.5"), lines(run("frame"), "sprite minecraft:hud/hotbar"));
		// At GUI scale 3 the screen is 285x160 and the factor is 2.5 / 3, so the bar is 182 ×
		// 0.833 = 151.7 wide.
		assertEquals(List.of("sprite minecraft:hud/hotbar 66.3,141.7 151.7x18.3"), lines(run("gui 3", "frame"), "sprite minecraft:hud/hotbar"));
		CONFIG.setEnabled(false);
		// The GUI scale is still 3, so the unscaled bar sits at ((285 - 182) / 2, 160 - 22) = (51,
		// 138).
		assertEquals(List.of("sprite minecraft:hud/hotbar 51.0,138.0 182.0x22.0"), lines(run("frame"), "sprite minecraft:hud/hotbar"));
	}

	@Test
	void crosshairIsScaledAboutTheScreenCentre() throws Exception {
		// The factor is 1.5 / 2 = 0.75 about (213.5, 120). The 15-pixel sprite at (206, 112)
		// becomes 11.3 wide at 213.5 - 7.5 × 0.75 = 207.9 and 120 - 8 × 0.75 = 114.
		assertEquals(List.of("sprite minecraft:hud/crosshair 207.9,114.0 11.3x11.3"), lines(run("frame"), "sprite minecraft:hud/crosshair"));
	}

	@Test
	void armorRowShowsDurabilityNumbersUnlessTurnedOff() throws Exception {
		// The helmet has 363 max damage and 100 damage, so its number reads 363 - 100 = 263.
		String frame = run("armor head 363 100", "frame");
		assertEquals(List.of("item helmet 235.1,171.0 18.0x18.0"), lines(frame, "item"));
		assertEquals(List.of("text \"263\" 242.9,183.9 10.1x5.1 #FFFFFFFF"), lines(frame, "text \"263\""));
		CONFIG.setShowArmorDurabilityNumbers(false);
		frame = run("frame");
		// Turning the numbers off still draws the helmet itself.
		assertEquals(1, lines(frame, "item helmet").size());
		assertFalse(frame.contains("\"263\""), frame);
	}

	@Test
	void potionRowReplacesTheVanillaOverlay() throws Exception {
		String frame = run("effect speed 1 30", "effect regeneration 0 infinite", "frame");
		// Backgrounds start at the right edge, 427 - 24 = 403, then step 28 pixels left. The level
		// text shows amplifier + 1.
		assertEquals(List.of("sprite minecraft:hud/effect_background 375.0,0.0 24.0x24.0", "sprite minecraft:hud/effect_background 403.0,0.0 24.0x24.0"),
				lines(frame, "sprite minecraft:hud/effect_background"));
		assertEquals(List.of("text \"2\" 392.0,0.0 6.0x9.0 #FFFFFFFF", "text \"30\" 381.0,25.0 12.0x9.0 #FFFFFFFF",
				"text \"1\" 420.0,0.0 6.0x9.0 #FFFFFFFF", "text \"∞\" 412.0,25.0 6.0x9.0 #FFFFFFFF"), lines(frame, "text \""));
		CONFIG.setPotionHudScale(2.0);
		CONFIG.setPotionHudX(0.0);
		CONFIG.setPotionHudY(1.0);
		// Size 2 doubles the 24-pixel background, and X 0 with Y 1 moves the row to the bottom
		// left.
		assertEquals("sprite minecraft:hud/effect_background 0.0,170.0 48.0x48.0", lines(run("frame"), "sprite minecraft:hud/effect_background").get(0));
		CONFIG.setShowPotionHud(false);
		assertEquals(List.of(), lines(run("frame"), "sprite minecraft:hud/effect_background"));
		// reset() leaves these three values alone, so the defaults from the class comment are
		// restored here.
		CONFIG.setPotionHudScale(1.0);
		CONFIG.setPotionHudX(1.0);
		CONFIG.setPotionHudY(0.0);
	}

	@Test
	void itemUseDrawsARedProgressFillOverTheXpBar() throws Exception {
		// A bow drawn for 10 of 20 ticks fills 90 of 180 pixels, scaled by 1.25 with the main HUD.
		assertEquals(List.of("fill 100.4,205.0 112.5x3.8 #FFFF0000"), lines(run("use bow 10", "frame"), "fill"));
		// With no item in use, no fill is drawn and the experience bar background is drawn once.
		String frame = run("use none", "frame");
		assertEquals(List.of(), lines(frame, "fill"));
		assertEquals(1, lines(frame, "sprite minecraft:hud/experience_bar_background").size());
	}

	/**
	 * Icons run right to left, 10 pixels apart (8 before the 1.25 factor), and each 9-pixel icon
	 * scales to 11.3.
	 */
	@Test
	void saturationIconsAreDrawnRedOverTheFoodBar() throws Exception {
		// 5.0 saturation: two full icons and a half-point one.
		assertEquals(List.of("texture pyes-hud:textures/icons.png@27,0 315.4,191.3 11.3x11.3 #FFFF0000",
				"texture pyes-hud:textures/icons.png@27,0 305.4,191.3 11.3x11.3 #FFFF0000",
				"texture pyes-hud:textures/icons.png@9,0 295.4,191.3 11.3x11.3 #FFFF0000"), lines(run("frame"), "texture"));
	}

	@Test
	void inverseMappingUndoesPush() {
		// Target 1.0 at GUI scale 2 gives a factor of 0.5; target 2.0 pushes nothing.
		class_332 context = new class_332(427, 240);
		// push returns true when it applied a transform. The inverse point, passed through the
		// matrix, must land back on (110, 60).
		assertTrue(ScaleTransforms.push(context, 1.0, 100, 50));
		Vector2f point = context.method_51448().transformPosition(new Vector2f((float) ScaleTransforms.inverseX(110, 1.0, 100), (float) ScaleTransforms.inverseY(60, 1.0, 50)));
		assertEquals(new Vector2f(110, 60), point);
		// At factor 1 nothing is pushed, and the inverse leaves 110 unchanged.
		assertFalse(ScaleTransforms.push(context, 2.0, 100, 50));
		assertEquals(110, ScaleTransforms.inverseX(110, 2.0, 100));
	}

	@Test
	void armorRowMovesForAirCreativeAndALargeMount() throws Exception {
		run("armor feet 100 0");
		double base = armorY();
		client.field_1724.air = 200;
		// Air below its 300 maximum lifts the row by 12.5, which is 10 before the 1.25 factor.
		assertEquals(base - 12.5, armorY(), 0.05);
		client.field_1724.creative = true;
		assertEquals(base + 20, armorY(), 0.05);
		// reset() doesn't cover air, creative or the vehicle, so each one is put back within this
		// test.
		client.field_1724.creative = false;
		client.field_1724.air = 300;
		class_1309 mount = new class_1309();
		// A class_1309 mount at its default max health of 20 leaves the row at its base; at 30 the
		// row rises by 12.5.
		client.field_1724.vehicle = mount;
		assertEquals(base, armorY(), 0.05);
		mount.maxHealth = 30;
		assertEquals(base - 12.5, armorY(), 0.05);
		client.field_1724.vehicle = null;
	}

	/**
	 * Reads the boots' y from a fresh frame. Callers allow 0.05 because positions are printed with
	 * one decimal.
	 */
	private static double armorY() throws Exception {
		Matcher matcher = Pattern.compile("item boots [\\d.]+,([\\d.]+)").matcher(run("frame"));
		assertTrue(matcher.find());
		return Double.parseDouble(matcher.group(1));
	}
}
