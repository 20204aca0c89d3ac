// Stand-in for the Mixin annotation @Inject, read by MixinWeaver at build time.
package org.spongepowered.asm.mixin.injection;

public @interface Inject {
	String method();

	At at();

	boolean cancellable() default false;
}
