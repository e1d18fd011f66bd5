package net.minecraft;
// Stand-in for Minecraft's Vec3i: compares by its coordinates.

import java.util.Objects;

public class class_2382 {
	public final int x, y, z;

	public class_2382(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

	public boolean equals(Object o) { return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z; }

	public int hashCode() { return Objects.hash(x, y, z); }

	/**
	 * Gives "x,y,z", while the game prints a labelled form with the class name.
	 */
	public String toString() { return x + "," + y + "," + z; }
}
