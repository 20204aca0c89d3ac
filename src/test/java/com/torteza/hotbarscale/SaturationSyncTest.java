/*
 * Sets saturation levels and runs ticks on the test client, then checks that the level reaches the
 * client's hunger manager and its red food-bar icons. Delivery goes through
 * ServerPlayNetworking.send to the receiver registered in ClientPlayNetworking.RECEIVERS. The
 * client is shared by the whole class, so each test starts from the level the last one left.
 */
package com.torteza.hotbarscale;

import static com.torteza.hotbarscale.ClientSession.client;
import static com.torteza.hotbarscale.ClientSession.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.torteza.hotbarscale.saturation.SaturationPayload;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SaturationSyncTest {
	@BeforeAll
	static void start() throws Exception {
		ClientSession.start();
	}

	private static float clientSaturation() {
		return client.field_1724.method_7344().method_7589();
	}

	private static List<String> icons(String frame) {
		return frame.lines().filter(line -> line.startsWith("texture pyes-hud:textures/icons.png")).toList();
	}

	@Test
	void serverSaturationReachesTheClientAndItsIcons() throws Exception {
		// A level of 7.5 draws four icons; the fourth, at 285.4, sits 10 pixels left of the third.
		String frame = run("saturation 7.5", "tick 2", "frame");
		assertEquals(7.5f, clientSaturation());
		List<String> icons = icons(frame);
		assertEquals(4, icons.size());
		assertEquals("texture pyes-hud:textures/icons.png@18,0 285.4,191.3 11.3x11.3 #FFFF0000", icons.get(3));
		assertEquals(List.of(), icons(run("saturation 0", "tick 2", "frame")));
	}

	@Test
	void anUnchangedLevelIsNotSentAgain() throws Exception {
		run("saturation 3", "tick 2");
		// The client level is overwritten locally; had the unchanged 3 been sent again, the next
		// ticks would restore it.
		client.field_1724.method_7344().method_7581(1.0f);
		run("tick 2");
		assertEquals(1.0f, clientSaturation());
	}

	@Test
	void aRejoiningPlayerIsSentItsUnchangedLevel() throws Exception {
		// After rejoin, the same 7.5 must arrive again even though it did not change.
		run("saturation 7.5", "tick 2", "rejoin", "tick 2");
		assertEquals(7.5f, clientSaturation());
	}

	@Test
	void aClientWithoutTheReceiverIsSkippedUntilItHasOne() throws Exception {
		run("saturation 2", "tick 2");
		// Without the receiver, ServerPlayNetworking.canSend is false, so level 4 is not
		// delivered.
		var receiver = ClientPlayNetworking.RECEIVERS.remove(SaturationPayload.ID);
		run("saturation 4", "tick 2");
		assertEquals(2.0f, clientSaturation());
		// Nothing was recorded for the skipped ticks, so the level goes out once the client can take it.
		ClientPlayNetworking.RECEIVERS.put(SaturationPayload.ID, receiver);
		run("tick 2");
		assertEquals(4.0f, clientSaturation());
	}

	@Test
	void codecWritesAndReadsBackTheSameFloat() {
		class_2540 buf = new class_2540();
		// Round trip through a class_2540 buffer; record equality compares the float.
		SaturationPayload.CODEC.encode(buf, new SaturationPayload(7.25f));
		assertEquals(new SaturationPayload(7.25f), SaturationPayload.CODEC.decode(buf));
	}
}
