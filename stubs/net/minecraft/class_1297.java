package net.minecraft;
// Stand-in for Minecraft's Entity: a UUID and a removed flag.

import java.util.UUID;

public abstract class class_1297 {
	private final UUID uuid = UUID.randomUUID();
	public boolean removed;

	public UUID method_5667() { return uuid; }

	public boolean method_31481() { return removed; }
}
