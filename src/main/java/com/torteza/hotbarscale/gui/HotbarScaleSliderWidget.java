/*
 * Slider bound to one of the main scale settings through ScaleOption, whose method references send
 * reads, writes and slider mapping to CONFIG. When the slider moves, the position is decoded to a
 * scale, then snapped and saved by CONFIG. The slider position is then reset from the stored
 * value, so the knob jumps to the nearest step. The label is also rebuilt from the stored value.
 */
package com.torteza.hotbarscale.gui;

import com.torteza.hotbarscale.HotbarScaleMod;

import java.util.function.DoubleConsumer;
import java.util.function.DoubleSupplier;
import java.util.function.DoubleUnaryOperator;

import net.minecraft.class_2561;
import net.minecraft.class_357;

public final class HotbarScaleSliderWidget extends class_357 {
    private final ScaleOption option;

    public HotbarScaleSliderWidget(int x, int y, int width, int height, ScaleOption option) {
        // The initial label and position both come from the current CONFIG value, so the slider
        // opens where the setting is.
        super(x, y, width, height, getMessageText(option), option.toSliderValue());
        this.option = option;
    }

    @Override
    protected void method_25346() {
        this.method_25355(getMessageText(this.option));
    }

    @Override
    protected void method_25344() {
        // Example: dragging to 0.6 decodes to 2.2, which CONFIG snaps to 2.25. Re-encoding gives
        // 0.625, so the knob moves to 0.625.
        this.option.setFromSlider(this.field_22753);
        this.field_22753 = this.option.toSliderValue();
    }

    private static class_2561 getMessageText(ScaleOption option) {
        // Uses the stored value rather than the raw slider position, so the label shows only
        // snapped steps.
        return class_2561.method_43469(option.translationKey, HotbarScaleMod.CONFIG.scaleText(option.get()));
    }

    public enum ScaleOption {
        /**
         * Each constant pairs a translation key with CONFIG accessors. All of them share the
         * 1.0–3.0 encoder and decoder because the scales share one range.
         */
        HOTBAR(
                "option.hotbarscale.hotbar",
                HotbarScaleMod.CONFIG::hotbarScale,
                HotbarScaleMod.CONFIG::setHotbarScale,
                HotbarScaleMod.CONFIG::toSliderValue,
                HotbarScaleMod.CONFIG::fromSliderValue
        ),
        HUD(
                "option.hotbarscale.hud",
                HotbarScaleMod.CONFIG::hudScale,
                HotbarScaleMod.CONFIG::setHudScale,
                HotbarScaleMod.CONFIG::toSliderValue,
                HotbarScaleMod.CONFIG::fromSliderValue
        ),
        CROSSHAIR(
                "option.hotbarscale.crosshair",
                HotbarScaleMod.CONFIG::crosshairScale,
                HotbarScaleMod.CONFIG::setCrosshairScale,
                HotbarScaleMod.CONFIG::toSliderValue,
                HotbarScaleMod.CONFIG::fromSliderValue
        );

        private final String translationKey;
        private final DoubleSupplier getter;
        private final DoubleConsumer setter;
        private final DoubleUnaryOperator sliderEncoder;
        private final DoubleUnaryOperator sliderDecoder;

        ScaleOption(String translationKey, DoubleSupplier getter, DoubleConsumer setter, DoubleUnaryOperator sliderEncoder, DoubleUnaryOperator sliderDecoder) {
            this.translationKey = translationKey;
            this.getter = getter;
            this.setter = setter;
            this.sliderEncoder = sliderEncoder;
            this.sliderDecoder = sliderDecoder;
        }

        private double get() {
            return this.getter.getAsDouble();
        }

        private void set(double value) {
            this.setter.accept(value);
        }

        private double toSliderValue() {
            return this.sliderEncoder.applyAsDouble(this.get());
        }

        /**
         * Goes through the setter, so CONFIG's save-on-change check applies.
         */
        private void setFromSlider(double sliderValue) {
            this.set(this.sliderDecoder.applyAsDouble(sliderValue));
        }
    }
}
