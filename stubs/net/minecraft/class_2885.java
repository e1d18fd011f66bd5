package net.minecraft;
// Stand-in for Minecraft's PlayerInteractBlockC2SPacket.

public class class_2885 implements class_2596 {
	private final String text;

	/**
	 * The sequence number is dropped here, while the game keeps it in the packet.
	 */
	public class_2885(class_1268 hand, class_3965 hit, int sequence) { text = "use " + hand + " on " + hit; }

	public String toString() { return text; }
}
