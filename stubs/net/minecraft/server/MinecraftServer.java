package net.minecraft.server;
// Stand-in for Minecraft's MinecraftServer, with the game's step of a server tick.

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class MinecraftServer {
	/**
	 * Runs the task at once; Minecraft's queues tasks sent from other threads.
	 */
	public void execute(Runnable task) { task.run(); }

	public void tick() { ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this); }
}
