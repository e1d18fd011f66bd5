/*
 * Replants crops on the server after a player breaks them. It fires when a player with the feature
 * on breaks one of five listed crop blocks, or one of the listed soil blocks with such a crop on
 * top, and the player's method_7337 and method_7325 both return false. The BEFORE break hook
 * records soil breaks per player in pendingIndirectBreaks. The AFTER hook then matches that
 * record, or else treats the block as a direct crop break, and hands off to
 * scheduleReplantWithRetries. That method runs one attempt through the server executor and two
 * more through tickQueue, which onServerTick drains at each server tick end. A client toggle
 * packet flips the player's entry in disabledPlayers.
 */
package com.example;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2421;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3486;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Autoreplantmod implements ModInitializer {
	public static final String MOD_ID = "quick-replant";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * Holds the UUIDs of players who opted out, so a missing entry means enabled. Every player
	 * starts enabled, and since the set lives only in memory it starts empty on each launch.
	 */
	private static final Set<UUID> disabledPlayers = new HashSet<>();

	// Track both the crop and the soil it sits on
	private static final Map<UUID, SoilBreakInfo> pendingIndirectBreaks = new HashMap<>();

	// Simple tick queue for retries
	private record ScheduledAction(int ticksLeft, Runnable action) {}
	/**
	 * Entries are replaced rather than changed in place because the record is immutable, and
	 * ticksLeft drops by one per server tick in onServerTick.
	 */
	private static final List<ScheduledAction> tickQueue = new ArrayList<>();

	/**
	 * Snapshot taken before the soil is gone: cropState later decides maturity and seed type, and
	 * soilBlock decides what restoreSoilIfNeeded puts back.
	 */
	private record SoilBreakInfo(class_2338 cropPos, class_2680 cropState, class_2338 soilPos, class_2248 soilBlock) {}

	public static boolean isEnabled(class_3222 player) {
		return !disabledPlayers.contains(player.method_5667());
	}

	/**
	 * Flips the player's entry in disabledPlayers and reports the new state in chat. The client
	 * keeps its own clientEnabled flag, which it flips on the same key press that sends the
	 * packet.
	 */
	public static void toggle(class_3222 player) {
		if (disabledPlayers.contains(player.method_5667())) {
			disabledPlayers.remove(player.method_5667());
			player.method_64398(class_2561.method_43470("§a[Auto-Replant] §fEnabled!"));
		} else {
			disabledPlayers.add(player.method_5667());
			player.method_64398(class_2561.method_43470("§c[Auto-Replant] §fDisabled!"));
		}
	}

	/**
	 * Because onServerTick decrements before testing for zero or below, a delay of 2 runs at the
	 * second tick end after scheduling, and a delay of 1 or less runs at the next tick end.
	 */
	private static void scheduleTick(int delayTicks, Runnable action) {
		tickQueue.add(new ScheduledAction(delayTicks, action));
	}

	/**
	 * Exactly the five blocks that tryReplant has a branch for; both break hooks ignore every
	 * other block.
	 */
	private boolean isCropBlock(class_2248 block) {
		return block == class_2246.field_10293 || block == class_2246.field_10609
				|| block == class_2246.field_10247 || block == class_2246.field_10341
				|| block == class_2246.field_9974;
	}

	/**
	 * The first five of these are the ones restoreSoilIfNeeded brings back as field_10362 instead
	 * of as themselves.
	 */
	private boolean isSoilBlock(class_2248 block) {
		return block == class_2246.field_10362 || block == class_2246.field_10566 || block == class_2246.field_10253
				|| block == class_2246.field_10520 || block == class_2246.field_28685
				|| block == class_2246.field_10114 || block == class_2246.field_22090;
	}

	@Override
	public void onInitialize() {
		LOGGER.info("Auto-Replant Mod initialized!");

		// Register the payload type for C2S
		PayloadTypeRegistry.playC2S().register(TogglePayload.TYPE, TogglePayload.CODEC);

		// Listen for toggle packets from clients
		ServerPlayNetworking.registerGlobalReceiver(TogglePayload.TYPE, (payload, context) -> {
			// toggle is queued on the server executor instead of being run straight from the
			// receiver.
			context.server().execute(() -> {
				toggle(context.player());
			});
		});

		// Scheduled tick processor
		ServerTickEvents.END_SERVER_TICK.register(this::onServerTick);

		// BEFORE breaking: track soil beneath crops
		PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
			// Every path returns true, so this hook only records and never cancels a break.
			if (world instanceof class_3218 serverLevel && player instanceof class_3222 serverPlayer) {
				// The AFTER hook repeats these exemptions, so a break skipped here is also skipped
				// there.
				if (serverPlayer.method_7337() || serverPlayer.method_7325()) return true;
				if (!isEnabled(serverPlayer)) return true;

				if (isSoilBlock(state.method_26204())) {
					// Check if there is a crop ON TOP of this soil
					class_2338 above = pos.method_10084();
					class_2680 aboveState = serverLevel.method_8320(above);
					// Soil with a crop directly above is recorded together with that crop, because
					// the crop is lost along with the soil and is then handled through this record
					// instead of through the crop branch.
					if (isCropBlock(aboveState.method_26204())) {
						// Store the soil and the crop so both can be restored after the soil is broken
						pendingIndirectBreaks.put(serverPlayer.method_5667(),
								new SoilBreakInfo(above, aboveState, pos, state.method_26204()));
					}
				}
			}
			return true;
		});

		// AFTER breaking: handle replant
		PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
			if (world instanceof class_3218 serverLevel && player instanceof class_3222 serverPlayer) {
				if (serverPlayer.method_7337() || serverPlayer.method_7325()) return;
				if (!isEnabled(serverPlayer)) return;

				SoilBreakInfo info = pendingIndirectBreaks.get(serverPlayer.method_5667());
				// The record only matches when this break is at the stored soil position. For
				// example, soil recorded at (0,64,0) with its crop at (0,65,0) matches a break at
				// (0,64,0), and the replant then targets (0,65,0).
				if (info != null && info.soilPos.equals(pos)) {
					pendingIndirectBreaks.remove(serverPlayer.method_5667());
					// Schedule replant with retries
					scheduleReplantWithRetries(serverLevel, serverPlayer, info.cropPos, info.cropState, info.soilPos, info.soilBlock);
					return;
				}

				// This is the direct crop break itself
				pendingIndirectBreaks.remove(serverPlayer.method_5667());
				if (!isCropBlock(state.method_26204())) return;
				// Schedule replant with retries, remembering the soil below
				class_2680 soilState = serverLevel.method_8320(pos.method_10074());
				// For a direct crop break, the soil below is read after the break and passed on as
				// the block to restore.
				scheduleReplantWithRetries(serverLevel, serverPlayer, pos, state, pos.method_10074(), soilState.method_26204());
			}
		});
	}

	private void onServerTick(MinecraftServer server) {
		if (tickQueue.isEmpty()) return;
		// Decrement all counters and run the ready ones
		tickQueue.replaceAll(e -> new ScheduledAction(e.ticksLeft - 1, e.action));
		// Each entry is run and removed in the same pass once its counter reaches zero or below.
		// Entries still counting down stay in the list for the next tick.
		tickQueue.removeIf(entry -> {
			if (entry.ticksLeft <= 0) {
				entry.action.run();
				return true;
			}
			return false;
		});
	}

	private void scheduleReplantWithRetries(class_3218 world, class_3222 player,
											class_2338 cropPos, class_2680 cropState,
											class_2338 soilPos, class_2248 soilBlock) {
		// Each attempt stops if method_31481 is true for the player or if the crop spot is no
		// longer air. Once one attempt has planted, the later ones therefore do nothing.
		Runnable attempt = () -> {
			if (player.method_31481()) return;
			if (!world.method_8320(cropPos).method_26215()) return;
			restoreSoilIfNeeded(world, soilPos, soilBlock);
			tryReplant(world, player, cropPos, cropState);
		};
		// First try: queued on the server thread
		world.method_8503().execute(attempt);
		// Retry 2 ticks later
		scheduleTick(2, attempt);
		// Retry 15 ticks (~0.75s) later
		scheduleTick(15, attempt);
	}

	/**
	 * If the soil spot is now air, it puts back the original soil, except that the five dirt-like
	 * blocks come back as field_10362. For example, field_10253 comes back as field_10362. A
	 * field_10566 block already there is also turned into field_10362, and any other block is left
	 * alone. Flag 3 makes the change update neighbours and reach clients.
	 */
	private void restoreSoilIfNeeded(class_3218 world, class_2338 soilPos, class_2248 originalSoil) {
		class_2680 current = world.method_8320(soilPos);
		if (current.method_26215()) {
			// Dirt-like soil comes back as farmland, anything else as it was
			if (originalSoil != class_2246.field_10362 && originalSoil != class_2246.field_10566
					&& originalSoil != class_2246.field_10253 && originalSoil != class_2246.field_10520
					&& originalSoil != class_2246.field_28685) {
				world.method_8652(soilPos, originalSoil.method_9564(), 3);
			} else {
				world.method_8652(soilPos, class_2246.field_10362.method_9564(), 3);
			}
		} else if (current.method_27852(class_2246.field_10566)) {
			world.method_8652(soilPos, class_2246.field_10362.method_9564(), 3);
		}
	}

	/**
	 * The old state picks the crop and seed, and each branch returns early unless the age property
	 * has reached its top value (7 for three crops, 3 for the other two). For example, age 6 on
	 * field_10293 does nothing, while age 7 plants it using a field_8317 item.
	 */
	private void tryReplant(class_3218 world, class_3222 player, class_2338 pos, class_2680 oldState) {
		if (!world.method_8320(pos).method_26215()) return;

		class_2248 block = oldState.method_26204();

		// Only replant fully grown crops
		if (block == class_2246.field_10293) {
			if (oldState.method_11654(class_2741.field_12550) < 7) return;
			replantOnFarmland(world, player, pos, class_2246.field_10293, class_1802.field_8317.method_7854());
		} else if (block == class_2246.field_10609) {
			if (oldState.method_11654(class_2741.field_12550) < 7) return;
			replantOnFarmland(world, player, pos, class_2246.field_10609, class_1802.field_8179.method_7854());
		} else if (block == class_2246.field_10247) {
			if (oldState.method_11654(class_2741.field_12550) < 7) return;
			replantOnFarmland(world, player, pos, class_2246.field_10247, class_1802.field_8567.method_7854());
		} else if (block == class_2246.field_10341) {
			if (oldState.method_11654(class_2741.field_12497) < 3) return;
			replantOnFarmland(world, player, pos, class_2246.field_10341, class_1802.field_8309.method_7854());
		} else if (block == class_2246.field_9974) {
			if (oldState.method_11654(class_2421.field_11306) < 3) return;
			// This branch skips replantOnFarmland and instead requires field_10114 or field_22090
			// below. It places the crop directly and never converts the soil.
			class_1799 seed = findItemInInventory(player.method_31548(), class_1802.field_8790.method_7854());
			class_2248 belowBlock = world.method_8320(pos.method_10074()).method_26204();
			boolean isSoulSandOrSoil = (belowBlock == class_2246.field_10114 || belowBlock == class_2246.field_22090);
			if (!seed.method_7960() && isSoulSandOrSoil) {
				world.method_8652(pos, class_2246.field_9974.method_9564(), 3);
				// Consumes one seed from the stack that findItemInInventory returned.
				seed.method_7934(1);
			}
		}
	}

	private void replantOnFarmland(class_3218 world, class_3222 player, class_2338 pos,
								   class_2248 cropBlock, class_1799 seedType) {
		// Returns before the soil step when no seed is found, so the field_10566 conversion only
		// happens when the player holds a seed.
		class_1799 seed = findItemInInventory(player.method_31548(), seedType);
		if (seed.method_7960()) return;

		class_2338 belowPos = pos.method_10074();

		// Auto-hoe: convert dirt to farmland
		if (world.method_8320(belowPos).method_27852(class_2246.field_10566)) {
			world.method_8652(belowPos, class_2246.field_10362.method_9564(), 3);
		}

		// The crop is placed only if the block below ended up as field_10362, whether it was
		// already there or was converted just above.
		if (world.method_8320(belowPos).method_27852(class_2246.field_10362)) {
			// Farmland exists - place crop
			world.method_8652(pos, cropBlock.method_9564(), 3);
			seed.method_7934(1);
		}
	}

	private boolean isNextToWater(class_3218 world, class_2338 pos) {
		for (class_2350 dir : class_2350.class_2353.field_11062) {
			class_2680 adj = world.method_8320(pos.method_10093(dir));
			if (adj.method_27852(class_2246.field_10382) || adj.method_26227().method_15767(class_3486.field_15517)) return true;
		}
		return false;
	}

	/**
	 * Scans every slot in order and returns the first non-empty stack of the same item as target,
	 * comparing only the item. When nothing matches it returns field_8037, which callers detect
	 * with method_7960.
	 */
	private class_1799 findItemInInventory(class_1661 inventory, class_1799 target) {
		for (int i = 0; i < inventory.method_5439(); i++) {
			class_1799 stack = inventory.method_5438(i);
			if (!stack.method_7960() && stack.method_31574(target.method_7909())) return stack;
		}
		return class_1799.field_8037;
	}
}
