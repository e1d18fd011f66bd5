package net.minecraft;
// Stand-in for Minecraft's Properties: the crops' age properties.

public class class_2741 {
	public static final class_2758 field_12550 = new class_2758(), field_12497 = new class_2758();
}
