package net.fabricmc.fabric.api.networking.v1;
// Stand-in for Fabric API's ServerPlayNetworking, with the game's step of a payload arriving.

import java.util.HashMap;
import java.util.Map;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
	private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
		return RECEIVERS.putIfAbsent(type, handler) == null;
	}

	public static <T extends class_8710> void receive(T payload, MinecraftServer server, class_3222 player) {
		((PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479())).receive(payload, new ContextImpl(server, player));
	}

	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public interface Context {
		MinecraftServer server();

		class_3222 player();
	}

	private record ContextImpl(MinecraftServer server, class_3222 player) implements Context {}
}
