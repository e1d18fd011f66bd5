package net.minecraft;
// Stand-in for Minecraft's ServerPlayerEntity.

public class class_3222 extends class_1657 {
	public void method_64398(class_2561 text) { method_7353(text, false); }
}
