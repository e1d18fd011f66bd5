/*
 * Checks the mod's server-side replanting by putting a soil block with a plant above it and seeds
 * in inventory slot 0, breaking one of the two spots with world.tryBreakBlock, running server
 * ticks, and then reading the plant's spot back as text. tryBreakBlock asks the BEFORE listeners,
 * sets the spot to air, also clears a plant standing on it, and then fires AFTER with the old
 * state. So any block that comes back must be placed by listeners during the break or the ticks. A
 * plant's state prints its name, " age " and its age; any other block prints only its name.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AutoreplantmodTest {
	static final class_2248 FARMLAND = class_2246.field_10362, DIRT = class_2246.field_10566, WHEAT = class_2246.field_10293, WART = class_2246.field_9974;
	static final class_1792 SEEDS = class_1802.field_8317;
	/**
	 * JUnit builds a new test instance for each method, so each test gets its own server, world
	 * and player, while whatever Launcher.start registered stays in static events and receivers
	 * for the whole run.
	 */
	final MinecraftServer server = new MinecraftServer();
	final class_3218 world = new class_3218(server);
	final class_3222 player = new class_3222();
	/**
	 * method_10084 adds 1 to y, so crop is 0,1,0, right on top of soil, which is the spot
	 * tryBreakBlock also clears when soil is broken.
	 */
	final class_2338 soil = new class_2338(0, 0, 0), crop = soil.method_10084();

	@BeforeAll
	static void start() throws Exception {
		Launcher.start();
	}

	// Plants a crop of that age on the soil, gives the player 3 of the seed, breaks pos and lets the retries pass
	String breakCrop(class_2248 soilBlock, class_2248 cropBlock, int age, class_1792 seed, class_2338 pos) {
		world.method_8652(soil, soilBlock.method_9564(), 3);
		world.method_8652(crop, cropBlock.method_9564().withAge(age), 3);
		// Resetting slot 0 to 3 seeds on every call gives each check the same start, so one
		// replant should leave 2.
		player.method_31548().main[0] = new class_1799(seed, 3);
		world.tryBreakBlock(player, pos);
		// 15 ticks reach the later of the two retry ticks, 2 and 15, that
		// retriesTwoAndFifteenTicksLater pins down.
		tick(15);
		// Reads crop rather than pos, so breaking the soil still reports the plant.
		return at(crop);
	}

	String at(class_2338 pos) {
		return world.method_8320(pos).toString();
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) server.tick();
	}

	@Test
	void replantsGrownCropWithOneSeed() {
		assertEquals("wheat age 0", breakCrop(FARMLAND, WHEAT, 7, SEEDS, crop));
		assertEquals(2, player.method_31548().main[0].count);
	}

	@Test
	void restoresBrokenSoilAndCrop() {
		assertEquals("wheat age 0", breakCrop(FARMLAND, WHEAT, 7, SEEDS, soil));
		assertEquals("farmland", at(soil));
	}

	@Test
	void retriesTwoAndFifteenTicksLater() {
		world.method_8652(soil, FARMLAND.method_9564(), 3);
		// Slot 0 holds the empty stack at the first break, so the crop must stay air until one
		// seed is handed over just before tick delay. For 2 that is 1 tick and then 1 more; for 15
		// it is 14 and then 1.
		for (int delay : new int[] {2, 15}) {
			world.method_8652(crop, WHEAT.method_9564().withAge(7), 3);
			world.tryBreakBlock(player, crop);
			tick(delay - 1);
			assertEquals("air", at(crop));
			player.method_31548().main[0] = new class_1799(SEEDS, 1);
			tick(1);
			assertEquals("wheat age 0", at(crop));
		}
	}

	@Test
	void togglePayloadTurnsReplantOffThenOn() {
		ServerPlayNetworking.receive(new TogglePayload(), server, player);
		assertEquals("air", breakCrop(FARMLAND, WHEAT, 7, SEEDS, crop));
		// The second toggle ends the test enabled, as its message shows, so the last break expects
		// a replant again.
		ServerPlayNetworking.receive(new TogglePayload(), server, player);
		assertEquals(List.of("§c[Auto-Replant] §fDisabled!", "§a[Auto-Replant] §fEnabled!"), player.messages);
		assertEquals("wheat age 0", breakCrop(FARMLAND, WHEAT, 7, SEEDS, crop));
	}

	@Test
	void leavesYoungCropsPlayersWithoutTheSeedAndCreativeOrSpectatorPlayers() {
		assertEquals("air", breakCrop(FARMLAND, WHEAT, 6, SEEDS, crop));
		assertEquals("air", breakCrop(FARMLAND, WHEAT, 7, class_1802.field_8179, crop));
		// creative is cleared before spectator is set, so each case is checked on its own.
		player.creative = true;
		assertEquals("air", breakCrop(FARMLAND, WHEAT, 7, SEEDS, crop));
		player.creative = false;
		player.spectator = true;
		assertEquals("air", breakCrop(FARMLAND, WHEAT, 7, SEEDS, crop));
	}

	@Test
	void netherWartComesBackOnlyOnSoulSandOrSoulSoil() {
		assertEquals("nether wart age 0", breakCrop(class_2246.field_22090, WART, 3, class_1802.field_8790, crop));
		assertEquals("nether wart age 0", breakCrop(class_2246.field_10114, WART, 3, class_1802.field_8790, soil));
		assertEquals("soul sand", at(soil));
		assertEquals("air", breakCrop(FARMLAND, WART, 3, class_1802.field_8790, crop));
	}

	@Test
	void dirtUnderACropIsHoedToFarmland() {
		assertEquals("wheat age 0", breakCrop(DIRT, WHEAT, 7, SEEDS, crop));
		assertEquals("farmland", at(soil));
	}

	@Test
	void dirtUnderABrokenNonCropBlockStaysDirt() {
		// The broken block is dirt, not a plant, so tryBreakBlock clears nothing above it; the
		// returned text is ignored and only the soil is checked.
		breakCrop(DIRT, DIRT, 0, SEEDS, crop);
		assertEquals("dirt", at(soil));
	}
}
