// Stand-in for the Mixin annotation @At: "HEAD" or "RETURN".
package org.spongepowered.asm.mixin.injection;

public @interface At {
	String value();
}
