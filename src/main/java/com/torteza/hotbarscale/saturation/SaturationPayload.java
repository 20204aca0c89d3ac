/*
 * Carries one float saturation level as a network payload; the codec writes it through write,
 * rebuilds it through the buffer constructor, and ID names the channel it is registered and sent
 * under.
 */
package com.torteza.hotbarscale.saturation;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Current saturation level, synced by the server. */
public record SaturationPayload(float saturation) implements class_8710 {
	public static final class_8710.class_9154<SaturationPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("pyes-hud", "saturation"));
	public static final class_9139<class_2540, SaturationPayload> CODEC = class_8710.method_56484(
			(payload, buf) -> payload.write(buf), SaturationPayload::new);

	public SaturationPayload(class_2540 buf) {
		// Reads back the single float that write puts in the buffer, so the two must change
		// together if fields are added.
		this(buf.readFloat());
	}

	private void write(class_2540 buf) {
		buf.method_52941(this.saturation);
	}

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
