package net.fabricmc.fabric.api.networking.v1;
// Stand-in for Fabric API's PayloadTypeRegistry: keeps the client-to-server types.

import io.netty.buffer.ByteBuf;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.*;

public interface PayloadTypeRegistry<B> {
	Set<class_8710.class_9154<?>> C2S_TYPES = new HashSet<>();

	static PayloadTypeRegistry<ByteBuf> playC2S() { return new PayloadTypeRegistry<>() {}; }

	default <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
		// A repeated id is ignored here, while Fabric API throws when a type is registered twice.
		C2S_TYPES.add(id);
		return new class_8710.class_9155<>(id, codec);
	}
}
