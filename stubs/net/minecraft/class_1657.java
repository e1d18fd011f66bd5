package net.minecraft;
// Stand-in for Minecraft's PlayerEntity.

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1297 {
	public boolean creative, spectator;
	private final class_1661 inventory = new class_1661();
	public final List<String> messages = new ArrayList<>();

	public boolean method_7337() { return creative; }

	public boolean method_7325() { return spectator; }

	public class_1661 method_31548() { return inventory; }

	/**
	 * The text is only recorded, with "[hotbar] " in front for overlay, while the game shows it or
	 * sends it.
	 */
	public void method_7353(class_2561 text, boolean overlay) { messages.add((overlay ? "[hotbar] " : "") + text); }
}
