package net.minecraft;
// Stand-in for Minecraft's FluidTags.

public final class class_3486 {
	public static final class_6862 field_15517 = new class_6862("water");
}
