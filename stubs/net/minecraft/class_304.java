package net.minecraft;
// Stand-in for Minecraft's KeyBinding, with the game's step of a key press.

import java.util.ArrayList;
import java.util.List;

public class class_304 {
	public static final List<class_304> REGISTERED = new ArrayList<>();
	private final int code;
	private int presses;

	public class_304(String translationKey, int code, String category) { this.code = code; }

	public boolean method_1436() {
		if (presses == 0) return false;
		presses--;
		return true;
	}

	public static void onKeyPressed(int code) { REGISTERED.stream().filter(k -> k.code == code).forEach(k -> k.presses++); }
}
