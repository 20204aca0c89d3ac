/*
 * Slider for the three potion HUD settings, chosen by Option and dispatched with switch
 * statements. SIZE maps through CONFIG's 0.5–3.0 potion scale helpers, while X and Y use the
 * slider position directly as the stored fraction. After each change the slider position is reset
 * from what CONFIG stored. The knob therefore snaps to tenths of scale or to hundredths of
 * position.
 */
package com.torteza.hotbarscale.gui;

import com.torteza.hotbarscale.HotbarScaleMod;

import net.minecraft.class_2561;
import net.minecraft.class_357;

public final class PotionHudSliderWidget extends class_357 {
    private final Option option;

    public PotionHudSliderWidget(int x, int y, int width, int height, Option option) {
        super(x, y, width, height, message(option), sliderValue(option));
        this.option = option;
    }

    @Override
    protected void method_25346() {
        this.method_25355(message(this.option));
    }

    @Override
    protected void method_25344() {
        // CONFIG clamps and rounds each value; for example, an X position of 0.456 is stored as
        // 0.46, and the knob then moves there.
        switch (this.option) {
            case SIZE -> HotbarScaleMod.CONFIG.setPotionHudScale(HotbarScaleMod.CONFIG.potionScaleFromSliderValue(this.field_22753));
            case X -> HotbarScaleMod.CONFIG.setPotionHudX(this.field_22753);
            case Y -> HotbarScaleMod.CONFIG.setPotionHudY(this.field_22753);
        }
        this.field_22753 = sliderValue(this.option);
    }

    private static double sliderValue(Option option) {
        return switch (option) {
            case SIZE -> HotbarScaleMod.CONFIG.potionScaleToSliderValue(HotbarScaleMod.CONFIG.potionHudScale());
            case X -> HotbarScaleMod.CONFIG.potionHudX();
            case Y -> HotbarScaleMod.CONFIG.potionHudY();
        };
    }

    private static class_2561 message(Option option) {
        return switch (option) {
            case SIZE -> class_2561.method_43469("option.hotbarscale.potion_size", HotbarScaleMod.CONFIG.scaleText(HotbarScaleMod.CONFIG.potionHudScale()));
            // Positions are shown as whole percentages: 0.46 → 46.
            case X -> class_2561.method_43469("option.hotbarscale.potion_x", Math.round(HotbarScaleMod.CONFIG.potionHudX() * 100.0));
            case Y -> class_2561.method_43469("option.hotbarscale.potion_y", Math.round(HotbarScaleMod.CONFIG.potionHudY() * 100.0));
        };
    }

    public enum Option {
        SIZE,
        X,
        Y
    }
}
