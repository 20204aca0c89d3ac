/*
 * Wraps class_329's method_55805 and method_1736 in ScaleTransforms.push transforms when the
 * config is enabled. method_55805 is scaled by hotbarScale about the bottom center of the screen,
 * and method_1736 by crosshairScale about the screen center. Each HEAD hook stores in a flag
 * whether a matrix was pushed, and the matching RETURN hook pops only then. This keeps the matrix
 * stack balanced when push declines or the config is off.
 */
package com.torteza.hotbarscale.mixin;

import com.torteza.hotbarscale.HotbarScaleMod;
import com.torteza.hotbarscale.render.ScaleTransforms;

import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class InGameHudMixin {
    /**
     * Set at the HEAD of method_55805 and cleared at its RETURN; kept apart from the crosshair
     * flag so each hook pair pops only its own push.
     */
    @Unique
    private boolean hotbarscale$pushed;

    @Unique
    private boolean hotbarscale$crosshairPushed;

    @Inject(method = "method_55805", at = @At("HEAD"))
    private void hotbarscale$pushMainHudScale(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        // Reset before the config check so a disabled config never leads to a pop at RETURN.
        hotbarscale$pushed = false;
        if (!HotbarScaleMod.CONFIG.enabled()) {
            return;
        }

        hotbarscale$pushed = ScaleTransforms.push(context, HotbarScaleMod.CONFIG.hotbarScale(), context.method_51421() * 0.5f, context.method_51443());
    }

    @Inject(method = "method_55805", at = @At("RETURN"))
    private void hotbarscale$popMainHudScale(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        if (hotbarscale$pushed) {
            context.method_51448().popMatrix();
            hotbarscale$pushed = false;
        }
    }

    @Inject(method = "method_1736", at = @At("HEAD"))
    private void hotbarscale$pushCrosshairScale(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        // Reset first for the same reason as the main HUD flag, so a disabled config means no pop.
        hotbarscale$crosshairPushed = false;
        if (!HotbarScaleMod.CONFIG.enabled()) {
            return;
        }

        hotbarscale$crosshairPushed = ScaleTransforms.push(
                context,
                HotbarScaleMod.CONFIG.crosshairScale(),
                context.method_51421() * 0.5f,
                context.method_51443() * 0.5f
        );
    }

    @Inject(method = "method_1736", at = @At("RETURN"))
    private void hotbarscale$popCrosshairScale(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        if (hotbarscale$crosshairPushed) {
            context.method_51448().popMatrix();
            hotbarscale$crosshairPushed = false;
        }
    }
}
