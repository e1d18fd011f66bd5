package net.minecraft;
// Stand-in for Minecraft's ClientPlayerInteractionManager, with the game's step of breaking a block.

import net.fabricmc.fabric.api.event.client.player.ClientPlayerBlockBreakEvents;

public class class_636 {
	public void breakBlock(class_2338 pos) {
		class_310 client = class_310.method_1551();
		class_2680 state = client.field_1687.method_8320(pos);
		client.field_1687.method_8652(pos, class_2246.field_10124.method_9564(), 3);
		ClientPlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(client.field_1687, client.field_1724, pos, state);
	}
}
