package net.minecraft;
// Stand-in for Minecraft's FluidState: in the water tag only for water.

public final class class_3610 {
	private final boolean water;

	public class_3610(boolean water) { this.water = water; }

	public boolean method_15767(class_6862 tag) { return water && tag == class_3486.field_15517; }
}
