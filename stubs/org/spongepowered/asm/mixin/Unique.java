// Stand-in for the Mixin annotation @Unique, read by MixinWeaver at build time.
package org.spongepowered.asm.mixin;

public @interface Unique {
}
