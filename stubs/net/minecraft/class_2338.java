package net.minecraft;
// Stand-in for Minecraft's BlockPos.

public class class_2338 extends class_2382 {
	public class_2338(int x, int y, int z) { super(x, y, z); }

	public class_2338 method_10084() { return new class_2338(x, y + 1, z); }

	public class_2338 method_10074() { return new class_2338(x, y - 1, z); }

	public class_2338 method_10093(class_2350 dir) { return new class_2338(x + dir.x, y + dir.y, z + dir.z); }
}
