/*
 * Draws the stacks of the four slots in pyesHud$ARMOR_SLOTS as a row of 16-pixel items right of
 * screen center, after class_329.method_1753 returns. Nothing is drawn when there is no player or
 * field_1690.field_1842 is set. The row's height is adjusted by checks on the player and any
 * living mount. Two transforms can stack: the shared bottom-HUD scale from ScaleTransforms.push
 * when the config is enabled, then a 0.90 scale about the row's center; they are popped in reverse
 * order.
 */
package com.torteza.hotbarscale.mixin;

import com.torteza.hotbarscale.HotbarScaleMod;
import com.torteza.hotbarscale.render.ScaleTransforms;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class ArmorHudMixin {
    @Unique
    private static final float pyesHud$ARMOR_SCALE = 0.90F;

    @Unique
    private static final int pyesHud$ARMOR_VERTICAL_GAP = 1;

    @Unique
    private static final int pyesHud$ARMOR_ITEM_GAP = 3;

    @Unique
    private static final class_1304[] pyesHud$ARMOR_SLOTS = {
            class_1304.field_6169,
            class_1304.field_6174,
            class_1304.field_6172,
            class_1304.field_6166
    };

    @Shadow
    @Final
    private class_310 field_2035;

    @Inject(method = "method_1753", at = @At("RETURN"))
    private void pyesHud$renderArmor(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        if (field_2035.field_1724 == null || field_2035.field_1690.field_1842) {
            return;
        }

        int centerX = context.method_51421() / 2;
        // 39 plus one 16-pixel item height plus the 1-pixel gap puts the item tops 56 pixels above
        // the bottom edge by default.
        int y = context.method_51443() - 39 - 16 - pyesHud$ARMOR_VERTICAL_GAP;
        // Moves up one 10-pixel row when method_68878 is false and either method_5669 is below
        // method_5748 or method_5869 holds.
        if (!field_2035.field_1724.method_68878() && (field_2035.field_1724.method_5669() < field_2035.field_1724.method_5748() || field_2035.field_1724.method_5869())) {
            y -= 10;
        }
        // When method_68878 holds the row drops 16 pixels instead, and neither 10-pixel lift
        // applies.
        if (field_2035.field_1724.method_68878()) {
            y += 16;
        }

        // Lifts another 10 pixels when the vehicle is a live class_1309 whose method_6063 exceeds
        // 21.
        if (!field_2035.field_1724.method_68878() && field_2035.field_1724.method_5854() instanceof class_1309 mount && mount.method_5805() && mount.method_6063() > 21.0F) {
            y -= 10;
        }
        // The pivot is the row's horizontal center and the items' vertical middle, so the 0.90
        // scale shrinks the row toward its own center.
        float pivotX = centerX + 50.5F;
        float pivotY = y + 8.0F;

        // Pushed first so the armor row follows the same scale as the rest of the bottom HUD; push
        // reports whether it added a matrix, which decides the final pop.
        boolean bottomHudScaled = HotbarScaleMod.CONFIG.enabled() && ScaleTransforms.push(context, HotbarScaleMod.CONFIG.hotbarScale(), centerX, context.method_51443());
        // With the constant at 0.90 this is true; a value of exactly 1 would skip the extra
        // matrix.
        boolean armorScaled = Float.compare(pyesHud$ARMOR_SCALE, 1.0F) != 0;
        if (armorScaled) {
            context.method_51448().pushMatrix();
            context.method_51448().translate(pivotX, pivotY);
            context.method_51448().scale(pyesHud$ARMOR_SCALE, pyesHud$ARMOR_SCALE);
            context.method_51448().translate(-pivotX, -pivotY);
        }
        // The index fixes the column, so an empty slot leaves a gap instead of shifting later
        // items left.
        for (int index = 0; index < pyesHud$ARMOR_SLOTS.length; index++) {
            class_1799 stack = field_2035.field_1724.method_6118(pyesHud$ARMOR_SLOTS[index]);
            if (stack.method_7960()) {
                continue;
            }

            // Four 16-pixel items and three 3-pixel gaps make 73 pixels, so startX = round(centerX
            // + 50.5 - 36.5) = centerX + 14.
            int rowWidth = 16 * 4 + pyesHud$ARMOR_ITEM_GAP * 3;
            int startX = Math.round(centerX + 50.5F - rowWidth / 2.0F);
            int x = startX + index * (16 + pyesHud$ARMOR_ITEM_GAP);
            context.method_51423(field_2035.field_1724, stack, x, y, 1);
            context.method_51431(field_2035.field_1772, stack, x, y);
            pyesHud$drawDurabilityNumber(context, stack, x, y);
        }
        // Pops the armor scale before the bottom-HUD scale, the reverse of the push order.
        if (armorScaled) {
            context.method_51448().popMatrix();
        }
        if (bottomHudScaled) {
            context.method_51448().popMatrix();
        }
    }

    @Unique
    private void pyesHud$drawDurabilityNumber(class_332 context, class_1799 stack, int x, int y) {
        if (!HotbarScaleMod.CONFIG.showArmorDurabilityNumbers() || !stack.method_7963()) {
            return;
        }

        String value = Integer.toString(stack.method_7936() - stack.method_7919());
        float numberScale = 0.5F;
        // The text width is halved before subtracting, so a number 12 pixels wide starts 6 pixels
        // left of x + 16.
        float numberX = x + 16.0F - field_2035.field_1772.method_1727(value) * numberScale;
        // 9 is the font line height
        float numberY = y + 16.0F - 9.0F * numberScale;
        // Translate then scale puts the text origin at (numberX, numberY), and the pop restores
        // the caller's matrix.
        context.method_51448().pushMatrix();
        context.method_51448().translate(numberX, numberY);
        context.method_51448().scale(numberScale, numberScale);
        context.method_51433(field_2035.field_1772, value, 0, 0, 0xFFFFFFFF, true);
        context.method_51448().popMatrix();
    }
}
