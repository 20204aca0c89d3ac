// Stand-in for the Mixin annotation @Final, read by MixinWeaver at build time.
package org.spongepowered.asm.mixin;

public @interface Final {
}
