package net.minecraft;
// Stand-in for Minecraft's Vec3d.

public class class_243 {
	private final double x, y, z;

	public class_243(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

	public static class_243 method_24955(class_2382 vec) { return new class_243(vec.x + 0.5, vec.y, vec.z + 0.5); }

	/**
	 * Gives "x,y,z", while the game prints "(x, y, z)".
	 */
	public String toString() { return x + "," + y + "," + z; }
}
