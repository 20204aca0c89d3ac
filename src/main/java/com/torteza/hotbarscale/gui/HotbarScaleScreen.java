/*
 * Main settings screen built from CONFIG: two toggle buttons, a button that opens PotionHudScreen,
 * sliders for the hotbar and crosshair scales, and a done button that returns to the screen it was
 * opened from. Each toggle writes straight to CONFIG and then rebuilds its own label, so the text
 * reflects the stored value.
 */
package com.torteza.hotbarscale.gui;

import com.torteza.hotbarscale.HotbarScaleMod;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class HotbarScaleScreen extends class_437 {
    private final class_437 parent;

    public HotbarScaleScreen(class_437 parent) {
        super(class_2561.method_43471("screen.hotbarscale.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        // Rows start 60 above the vertical center. Each 200-wide widget sits at centerX − 100,
        // which centers it. Rows step down by 24 or 28, with a 36 gap before the done button.
        int y = this.field_22790 / 2 - 60;

        this.method_37063(class_4185.method_46430(enabledText(), button -> {
            // The label is recomputed after the setter so it reads the new value; computing it
            // first would show the old state.
            HotbarScaleMod.CONFIG.setEnabled(!HotbarScaleMod.CONFIG.enabled());
            button.method_25355(enabledText());
        }).method_46434(centerX - 100, y, 200, 20).method_46431());

        this.method_37063(class_4185.method_46430(durabilityNumbersText(), button -> {
            HotbarScaleMod.CONFIG.setShowArmorDurabilityNumbers(!HotbarScaleMod.CONFIG.showArmorDurabilityNumbers());
            button.method_25355(durabilityNumbersText());
        }).method_46434(centerX - 100, y + 24, 200, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43471("option.hotbarscale.potion_settings"), button -> {
            // Passing this as the parent makes the potion screen come back here when it closes.
            this.field_22787.method_1507(new PotionHudScreen(this));
        }).method_46434(centerX - 100, y + 48, 200, 20).method_46431());

        this.method_37063(new HotbarScaleSliderWidget(centerX - 100, y + 76, 200, 20, HotbarScaleSliderWidget.ScaleOption.HOTBAR));
        this.method_37063(new HotbarScaleSliderWidget(centerX - 100, y + 104, 200, 20, HotbarScaleSliderWidget.ScaleOption.CROSSHAIR));

        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> this.method_25419())
                .method_46434(centerX - 100, y + 140, 200, 20)
                .method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // The title is drawn 88 above center, 28 above the first row, after super's drawing.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 88, 0xFFFFFFFF);
    }

    @Override
    public void method_25419() {
        // Reopens the screen passed in at construction instead of only closing this one.
        this.field_22787.method_1507(parent);
    }

    private static class_2561 enabledText() {
        // Reads CONFIG at call time and passes the on/off text as the argument of the translated
        // label.
        return class_2561.method_43469("option.hotbarscale.enabled", class_2561.method_43471(HotbarScaleMod.CONFIG.enabled() ? "text.hotbarscale.on" : "text.hotbarscale.off"));
    }

    private static class_2561 durabilityNumbersText() {
        return class_2561.method_43469("option.hotbarscale.armor_durability_numbers", class_2561.method_43471(HotbarScaleMod.CONFIG.showArmorDurabilityNumbers() ? "text.hotbarscale.on" : "text.hotbarscale.off"));
    }
}
