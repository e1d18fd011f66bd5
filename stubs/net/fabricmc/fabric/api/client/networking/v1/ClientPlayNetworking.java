package net.fabricmc.fabric.api.client.networking.v1;
// Stand-in for Fabric API's ClientPlayNetworking.

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.*;

public final class ClientPlayNetworking {
	public static void send(class_8710 payload) {
		if (!PayloadTypeRegistry.C2S_TYPES.contains(payload.method_56479())) throw new IllegalArgumentException("Unregistered payload");
		// With no player this throws NullPointerException, while Fabric API throws
		// IllegalStateException when not in game.
		class_310.method_1551().method_1562().sent.add(payload);
	}
}
