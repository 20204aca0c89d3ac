// Stand-in for the Mixin annotation @Mixin, read by MixinWeaver at build time.
package org.spongepowered.asm.mixin;

public @interface Mixin {
	Class<?> value();
}
