package net.minecraft;
// Stand-in for Minecraft's Item.

public class class_1792 {
	public class_1799 method_7854() { return new class_1799(this, 1); }
}
