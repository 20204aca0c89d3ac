// Stand-in for Minecraft's PacketByteBuf: a byte buffer read from the start.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_2540 {
	/**
	 * This buffer is fixed at 1024 bytes, whereas Minecraft's buffer grows.
	 */
	private final ByteBuffer bytes = ByteBuffer.allocate(1024);
	private int readerIndex;

	public class_2540 method_52941(float value) {
		bytes.putFloat(value);
		return this;
	}

	public float readFloat() {
		float value = bytes.getFloat(readerIndex);
		readerIndex += Float.BYTES;
		return value;
	}
}
