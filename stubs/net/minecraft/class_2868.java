package net.minecraft;
// Stand-in for Minecraft's UpdateSelectedSlotC2SPacket.

public class class_2868 implements class_2596 {
	private final int slot;

	public class_2868(int slot) { this.slot = slot; }

	public String toString() { return "select slot " + slot; }
}
