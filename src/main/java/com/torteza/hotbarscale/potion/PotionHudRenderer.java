/*
 * Draws the player's active effects as one horizontal row of 28-pixel cells. Each cell holds a
 * background sprite, the effect's icon, a level number at the top right and a seconds countdown
 * below. Only effects passing method_5592 are kept, sorted in reverse natural order. Scale and
 * position come from the config: potionHudX and potionHudY are fractions of the space left beside
 * the scaled row, so 0 keeps it at the left or top edge and 1 at the right or bottom edge.
 */
package com.torteza.hotbarscale.potion;

import com.torteza.hotbarscale.HotbarScaleMod;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_10799;
import net.minecraft.class_1293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;

public final class PotionHudRenderer {
    private static final class_2960 EFFECT_BACKGROUND = class_2960.method_60656("hud/effect_background");
    private static final class_2960 EFFECT_BACKGROUND_AMBIENT = class_2960.method_60656("hud/effect_background_ambient");
    private static final int CELL_WIDTH = 28;
    private static final int CELL_HEIGHT = 35;

    private PotionHudRenderer() {
    }

    public static void render(class_332 context, class_310 client) {
        if (!HotbarScaleMod.CONFIG.showPotionHud() || client.field_1724 == null) {
            return;
        }

        List<class_1293> effects = client.field_1724.method_6026().stream()
                .filter(class_1293::method_5592)
                .sorted(Comparator.<class_1293>reverseOrder())
                .toList();
        if (effects.isEmpty()) {
            return;
        }

        float scale = (float) HotbarScaleMod.CONFIG.potionHudScale();
        // The last cell needs no 4-pixel spacing after its 24-pixel background; three effects give
        // 3 * 28 - 4 = 80.
        int rowWidth = effects.size() * CELL_WIDTH - 4;
        // Clamped at zero so a row wider than the screen starts at the left edge instead of a
        // negative offset.
        float availableX = Math.max(0.0F, context.method_51421() - rowWidth * scale);
        float availableY = Math.max(0.0F, context.method_51443() - CELL_HEIGHT * scale);
        float x = availableX * (float) HotbarScaleMod.CONFIG.potionHudX();
        float y = availableY * (float) HotbarScaleMod.CONFIG.potionHudY();

        context.method_51448().pushMatrix();
        context.method_51448().translate(x, y);
        context.method_51448().scale(scale, scale);
        for (int index = 0; index < effects.size(); index++) {
            // Cell offsets are in unscaled units; the pushed matrix scales the whole row at once.
            renderEffect(context, client, effects.get(index), index * CELL_WIDTH);
        }
        context.method_51448().popMatrix();
    }

    private static void renderEffect(class_332 context, class_310 client, class_1293 effect, int x) {
        class_2960 background = effect.method_5591() ? EFFECT_BACKGROUND_AMBIENT : EFFECT_BACKGROUND;
        context.method_52706(class_10799.field_56883, background, x, 0, 24, 24);
        context.method_52706(class_10799.field_56883, class_329.method_71644(effect.method_5579()), x + 3, 3, 18, 18);

        // The value from method_5578 is shown plus one, so 0 displays as 1.
        String level = Integer.toString(effect.method_5578() + 1);
        // Right-aligns the level so it ends at x + 23, inside the 24-pixel background.
        context.method_51433(client.field_1772, level, x + 23 - client.field_1772.method_1727(level), 0, 0xFFFFFFFF, true);

        // An effect passing method_48559 shows an infinity sign; otherwise ticks round up to whole
        // seconds at 20 per second, so 21 ticks gives (21 + 19) / 20 = 2.
        String duration = effect.method_48559() ? "\u221e" : Integer.toString((effect.method_5584() + 19) / 20);
        // Centered on x + 12 and placed at y 25, just below the 24-pixel background.
        context.method_51433(client.field_1772, duration, x + 12 - client.field_1772.method_1727(duration) / 2, 25, 0xFFFFFFFF, true);
    }
}
