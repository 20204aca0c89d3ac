/*
 * After class_329.method_58477 returns, passes its context, player, top and right arguments to
 * SaturationHudRenderer.render, with method_1738 read from the HUD instance. The cast through
 * Object lets the mixin call a method of its target class.
 */
package com.torteza.hotbarscale.mixin;

import com.torteza.hotbarscale.saturation.SaturationHudRenderer;

import net.minecraft.class_1657;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class SaturationHudMixin {
    @Inject(method = "method_58477", at = @At("RETURN"))
    private void pyesHud$renderSaturation(class_332 context, class_1657 player, int top, int right, CallbackInfo ci) {
        SaturationHudRenderer.render(context, player, top, right, ((class_329) (Object) this).method_1738());
    }
}
