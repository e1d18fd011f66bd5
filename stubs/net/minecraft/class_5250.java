package net.minecraft;
// Stand-in for Minecraft's MutableText: a literal.

public class class_5250 implements class_2561 {
	private final String text;

	public class_5250(String text) { this.text = text; }

	public String toString() { return text; }
}
