package net.minecraft;
// Stand-in for Minecraft's ClientPlayNetworkHandler: keeps the packets that it sent, in order.

import java.util.ArrayList;
import java.util.List;

public class class_634 {
	public final List<Object> sent = new ArrayList<>();

	public void method_52787(class_2596 packet) { sent.add(packet); }
}
