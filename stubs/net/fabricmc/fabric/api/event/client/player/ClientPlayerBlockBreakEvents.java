package net.fabricmc.fabric.api.event.client.player;
// Stand-in for Fabric API's ClientPlayerBlockBreakEvents.

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public final class ClientPlayerBlockBreakEvents {
	public static final Event<After> AFTER = new Event<>(listeners -> (world, player, pos, state) -> listeners.forEach(l -> l.afterBlockBreak(world, player, pos, state)));

	public interface After {
		void afterBlockBreak(class_638 world, class_746 player, class_2338 pos, class_2680 state);
	}
}
