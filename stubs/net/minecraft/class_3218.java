package net.minecraft;
// Stand-in for Minecraft's ServerWorld, with the game's step of a player breaking a block.

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	private final MinecraftServer server;

	public class_3218(MinecraftServer server) { this.server = server; }

	public MinecraftServer method_8503() { return server; }

	public void tryBreakBlock(class_3222 player, class_2338 pos) {
		class_2680 state = method_8320(pos), air = class_2246.field_10124.method_9564();
		if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(this, player, pos, state, null)) return;
		method_8652(pos, air, 3);
		// A plant on the broken block pops off with it
		if (method_8320(pos.method_10084()).method_26204().plant) method_8652(pos.method_10084(), air, 3);
		PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(this, player, pos, state, null);
	}
}
