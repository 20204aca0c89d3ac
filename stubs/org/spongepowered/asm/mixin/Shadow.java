// Stand-in for the Mixin annotation @Shadow, read by MixinWeaver at build time.
package org.spongepowered.asm.mixin;

public @interface Shadow {
}
