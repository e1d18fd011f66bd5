package net.minecraft;
// Stand-in for Minecraft's BlockState: a block and its age.

public class class_2680 {
	private final class_2248 block;
	private final int age;

	public class_2680(class_2248 block, int age) { this.block = block; this.age = age; }

	public class_2680 withAge(int age) { return new class_2680(block, age); }

	public class_2248 method_26204() { return block; }

	public boolean method_26215() { return block == class_2246.field_10124; }

	public boolean method_27852(class_2248 block) { return this.block == block; }

	/**
	 * Ignores the property asked for and gives the age, while the game throws for a property that
	 * the state lacks.
	 */
	public <T extends Comparable<T>> T method_11654(class_2769<T> property) { return (T) (Integer) age; }

	public class_3610 method_26227() { return new class_3610(block == class_2246.field_10382); }

	public String toString() { return block.plant ? block + " age " + age : block.toString(); }
}
