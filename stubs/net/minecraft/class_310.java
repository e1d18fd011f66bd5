package net.minecraft;
// Stand-in for Minecraft's MinecraftClient, with the game's step of a client tick.

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	public class_746 field_1724;
	public class_638 field_1687;
	public class_636 field_1761;

	public static class_310 method_1551() { return INSTANCE; }

	public class_634 method_1562() { return field_1724 == null ? null : field_1724.field_3944; }

	public void tick() { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this); }
}
