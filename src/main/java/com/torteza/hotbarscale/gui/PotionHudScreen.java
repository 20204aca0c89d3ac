/*
 * Sub-screen for the potion HUD: a show/hide toggle, sliders for its size and its X and Y
 * positions, and a done button that returns to the screen that opened it. It uses the same
 * centered layout and toggle-then-relabel pattern as HotbarScaleScreen.
 */
package com.torteza.hotbarscale.gui;

import com.torteza.hotbarscale.HotbarScaleMod;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class PotionHudScreen extends class_437 {
    private final class_437 parent;

    public PotionHudScreen(class_437 parent) {
        super(class_2561.method_43471("screen.hotbarscale.potion_title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        // Rows sit at y, +28, +56 and +84, then a 36 gap leads to the done button at +120. The
        // title is drawn 88 above center, 28 above the first row.
        int y = this.field_22790 / 2 - 60;

        this.method_37063(class_4185.method_46430(enabledText(), button -> {
            // The label is rebuilt after the write so it shows the new state.
            HotbarScaleMod.CONFIG.setShowPotionHud(!HotbarScaleMod.CONFIG.showPotionHud());
            button.method_25355(enabledText());
        }).method_46434(centerX - 100, y, 200, 20).method_46431());

        this.method_37063(new PotionHudSliderWidget(centerX - 100, y + 28, 200, 20, PotionHudSliderWidget.Option.SIZE));
        this.method_37063(new PotionHudSliderWidget(centerX - 100, y + 56, 200, 20, PotionHudSliderWidget.Option.X));
        this.method_37063(new PotionHudSliderWidget(centerX - 100, y + 84, 200, 20, PotionHudSliderWidget.Option.Y));

        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> this.method_25419())
                .method_46434(centerX - 100, y + 120, 200, 20)
                .method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 88, 0xFFFFFFFF);
    }

    @Override
    public void method_25419() {
        // Returns to the parent, which is the main settings screen when this screen was opened
        // from there.
        this.field_22787.method_1507(parent);
    }

    private static class_2561 enabledText() {
        return class_2561.method_43469("option.hotbarscale.potion_enabled", class_2561.method_43471(HotbarScaleMod.CONFIG.showPotionHud() ? "text.hotbarscale.on" : "text.hotbarscale.off"));
    }
}
