/*
 * Always cancels class_329.method_1765 at its start. The effect row from PotionHudRenderer.render
 * is drawn at the end of method_1753 instead, using the shadowed client field.
 */
package com.torteza.hotbarscale.mixin;

import com.torteza.hotbarscale.potion.PotionHudRenderer;

import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class PotionHudMixin {
    @Shadow
    @Final
    private class_310 field_2035;

    @Inject(method = "method_1765", at = @At("HEAD"), cancellable = true)
    private void pyesHud$hideVanillaPotionHud(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        // The cancel has no condition, so with showPotionHud off in the config neither this method
        // nor the custom row draws anything.
        ci.cancel();
    }

    @Inject(method = "method_1753", at = @At("RETURN"))
    private void pyesHud$renderPotionHud(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        PotionHudRenderer.render(context, field_2035);
    }
}
