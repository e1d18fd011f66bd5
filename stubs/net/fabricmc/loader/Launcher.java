package net.fabricmc.loader;
// Stand-in for Fabric Loader's start: starts the entrypoints named in fabric.mod.json, main then client, once.

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class Launcher {
	private static boolean started;

	public static void start() throws Exception {
		if (started) return;
		started = true;
		String json = new String(Launcher.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
		for (String key : new String[] {"main", "client"}) {
			// Only the first string of each array is taken, while Fabric Loader runs every listed
			// entrypoint.
			Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(json);
			if (!m.find()) continue;
			Object entrypoint = Class.forName(m.group(1)).getDeclaredConstructor().newInstance();
			if (key.equals("main")) ((ModInitializer) entrypoint).onInitialize();
			else ((ClientModInitializer) entrypoint).onInitializeClient();
		}
	}
}
