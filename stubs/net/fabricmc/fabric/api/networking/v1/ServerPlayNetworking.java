// Stand-in for Fabric API's ServerPlayNetworking: the integrated server's connection to the one client, through the payload's codec.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
	public static boolean canSend(class_3222 player, class_8710.class_9154<?> id) {
		// This ignores player and is true once the client has any receiver for id.
		return ClientPlayNetworking.RECEIVERS.containsKey(id);
	}

	/** Writes the payload into bytes and hands what the client reads back to its receiver. */
	@SuppressWarnings("unchecked")
	public static void send(class_3222 player, class_8710 payload) {
		class_9139<class_2540, class_8710> codec = (class_9139<class_2540, class_8710>) PayloadTypeRegistry.playS2C().codecs.get(payload.method_56479());
		class_2540 buf = new class_2540();
		codec.encode(buf, payload);
		var receiver = (ClientPlayNetworking.PlayPayloadHandler<class_8710>) ClientPlayNetworking.RECEIVERS.get(payload.method_56479());
		if (receiver != null) {
			receiver.receive(codec.decode(buf), new ClientPlayNetworking.Context(class_310.method_1551()));
		}
	}
}
