package net.minecraft;
// Stand-in for Minecraft's PlayerInventory: 36 main slots, 0-8 the hotbar.

import java.util.Arrays;

public class class_1661 {
	public final class_1799[] main = new class_1799[36];
	public int field_7545;

	public class_1661() { Arrays.fill(main, class_1799.field_8037); }

	/**
	 * Gives 36 here; Minecraft's size also counts armour and offhand slots.
	 */
	public int method_5439() { return main.length; }

	public class_1799 method_5438(int slot) { return main[slot]; }
}
