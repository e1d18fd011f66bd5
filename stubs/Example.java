// The example: plays the game's part for the mod, one job at a time, and prints what came of each.

import com.example.TogglePayload;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.glfw.GLFW;

public class Example {
	static final MinecraftServer server = new MinecraftServer();
	static final class_3218 world = new class_3218(server);
	static final class_3222 player = new class_3222();
	static final class_2338 soil = new class_2338(0, 0, 0), crop = soil.method_10084();

	public static void main(String[] args) throws Exception {
		Launcher.start();
		player.method_31548().main[0] = new class_1799(class_1802.field_8317, 3);
		System.out.println("Grown wheat broken: " + breakCrop(class_2246.field_10293, 7, crop) + ", seeds left: " + player.method_31548().main[0].count);
		System.out.println("Farmland under grown wheat broken: " + breakCrop(class_2246.field_10293, 7, soil) + " on " + world.method_8320(soil));
		System.out.println("Young carrots broken: " + breakCrop(class_2246.field_10609, 3, crop));
		ServerPlayNetworking.receive(new TogglePayload(), server, player);
		System.out.println(player.messages + " Grown wheat broken: " + breakCrop(class_2246.field_10293, 7, crop));

		class_310 client = class_310.method_1551();
		client.field_1724 = new class_746();
		client.field_1687 = new class_638();
		client.field_1761 = new class_636();
		for (int i = 0; i < 2; i++) {
			class_304.onKeyPressed(GLFW.GLFW_KEY_R);
			client.tick();
		}
		System.out.println("R pressed twice: " + client.field_1724.messages + ", sent " + client.method_1562().sent);
		client.method_1562().sent.clear();
		client.field_1724.method_31548().main[2] = new class_1799(class_1802.field_8179, 5);
		client.field_1687.method_8652(crop, class_2246.field_10609.method_9564().withAge(7), 3);
		client.field_1761.breakBlock(crop);
		client.tick();
		System.out.println("Grown carrots broken on the client: sent " + client.method_1562().sent);
	}

	// Plants the crop on farmland, breaks pos and lets the retries pass
	static class_2680 breakCrop(class_2248 cropBlock, int age, class_2338 pos) {
		world.method_8652(soil, class_2246.field_10362.method_9564(), 3);
		world.method_8652(crop, cropBlock.method_9564().withAge(age), 3);
		world.tryBreakBlock(player, pos);
		for (int i = 0; i < 15; i++) server.tick();
		return world.method_8320(crop);
	}
}
