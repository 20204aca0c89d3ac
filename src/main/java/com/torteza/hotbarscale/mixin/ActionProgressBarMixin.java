/*
 * Replaces the class_11224 render in method_70865 with a red fill bar drawn over the
 * "hud/experience_bar_background" sprite. The bar only replaces it while the client player passes
 * method_6115 and holds a non-empty method_6030 stack whose method_7935 time is positive. The bar
 * is centered horizontally, 29 pixels above the screen bottom, and every early return lets the
 * original method run unchanged.
 */
package com.torteza.hotbarscale.mixin;

import net.minecraft.class_10799;
import net.minecraft.class_11224;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_11224.class)
public abstract class ActionProgressBarMixin {
    @Unique
    private static final int BAR_WIDTH = 182;

    @Unique
    private static final int FILL_WIDTH = BAR_WIDTH - 2;

    @Unique
    private static final int RED = 0xFFFF0000;

    @Unique
    private static final class_2960 EXPERIENCE_BACKGROUND = class_2960.method_60656("hud/experience_bar_background");

    @Inject(method = "method_70865", at = @At("HEAD"), cancellable = true)
    private void actionprogressbar$render(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        if (player == null || !player.method_6115()) {
            return;
        }

        class_1799 stack = player.method_6030();
        if (stack.method_7960()) {
            return;
        }

        int maxUseTime = stack.method_7935(player);
        if (maxUseTime <= 0) {
            return;
        }

        // Adding the partial tick from method_60637(true) lets the fill move smoothly between
        // whole ticks.
        float usedTicks = player.method_6048() + tickCounter.method_60637(true);
        float progress = actionprogressbar$getProgress(player, stack, usedTicks, maxUseTime);
        // Example: progress 0.5 gives round(0.5 * 180) = 90 filled pixels; the clamp keeps a
        // progress above 1 from spilling past the background.
        int filled = Math.clamp(Math.round(progress * FILL_WIDTH), 0, FILL_WIDTH);
        // Centers the 182-pixel bar; on a 320-wide screen x is (320 - 182) / 2 = 69.
        int x = (context.method_51421() - BAR_WIDTH) / 2;
        int y = context.method_51443() - 29;

        context.method_52706(class_10799.field_56883, EXPERIENCE_BACKGROUND, x, y, BAR_WIDTH, 5);
        if (filled > 0) {
            // The fill sits one pixel inside the background and is 3 pixels tall, from y + 1 to y
            // + 4.
            context.method_25294(x + 1, y + 1, x + 1 + filled, y + 4, RED);
        }

        ci.cancel();
    }

    @Unique
    private float actionprogressbar$getProgress(class_746 player, class_1799 stack, float usedTicks, int maxUseTime) {
        if (stack.method_7909() instanceof class_1753) {
            return class_1753.method_7722((int) usedTicks);
        }

        if (stack.method_7909() instanceof class_1764) {
            return Math.clamp(usedTicks / class_1764.method_7775(stack, player), 0.0F, 1.0F);
        }

        return Math.clamp(usedTicks / maxUseTime, 0.0F, 1.0F);
    }
}
