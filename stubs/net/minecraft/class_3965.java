package net.minecraft;
// Stand-in for Minecraft's BlockHitResult.

public class class_3965 {
	private final String text;

	public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
		// insideBlock is dropped here, while the game keeps it.
		text = "side " + side + " of " + blockPos + " at " + pos;
	}

	public String toString() { return text; }
}
