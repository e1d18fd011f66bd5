package net.minecraft;
// Stand-in for Minecraft's NetherWartBlock.

public class class_2421 extends class_2248 {
	public static final class_2758 field_11306 = class_2741.field_12497;

	public class_2421() { super("nether wart", true); }
}
