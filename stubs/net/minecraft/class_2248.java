package net.minecraft;
// Stand-in for Minecraft's Block: a name, and whether it is a plant.

public class class_2248 {
	private final String name;
	public final boolean plant;

	public class_2248(String name, boolean plant) { this.name = name; this.plant = plant; }

	public class_2680 method_9564() { return new class_2680(this, 0); }

	public String toString() { return name; }
}
