/*
 * Client half of auto-replant. A key binding flips clientEnabled and sends TogglePayload so that
 * the server's per-player setting flips too. After the local player breaks a mature crop, three
 * delayed attempts look for a matching seed in the hotbar. Each attempt switches to that slot,
 * sends a right-click packet aimed at the block below, and switches back. Scheduling uses a tick
 * queue drained at END_CLIENT_TICK in the same way as the server's.
 */
package com.example.client;

import com.example.TogglePayload;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.client.player.ClientPlayerBlockBreakEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2421;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2868;
import net.minecraft.class_2885;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class AutoreplantmodClient implements ClientModInitializer {
    private static class_304 toggleKey;
    /**
     * Starts true, matching the server, where players count as enabled unless listed. When
     * method_1562 is null the key still flips this flag, but nothing is sent to the server.
     */
    public static boolean clientEnabled = true;

    @Environment(EnvType.CLIENT)
    private record ScheduledAction(int ticksLeft, Runnable action) {}
    private static final List<ScheduledAction> tickQueue = new ArrayList<>();

    public static void scheduleTick(int delayTicks, Runnable action) {
        tickQueue.add(new ScheduledAction(delayTicks, action));
    }

    @Override
    public void onInitializeClient() {
        // Register keybind
        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304("key.auto-replant-mod.toggle", GLFW.GLFW_KEY_R, "category.auto-replant-mod"));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops so that every press queued since the last tick is handled. For example, two
            // presses in one tick flip the flag twice and send two packets.
            while (toggleKey.method_1436()) {
                clientEnabled = !clientEnabled;
                if (client.method_1562() != null) {
                    ClientPlayNetworking.send(new TogglePayload());
                }
                if (client.field_1724 != null) {
                    client.field_1724.method_7353(class_2561.method_43470(clientEnabled ? "§a[Auto-Replant] §fEnabled!" : "§c[Auto-Replant] §fDisabled!"), true);
                }
            }
            // Process tick queue
            if (!tickQueue.isEmpty()) {
                // Same timing as the server queue: a delay of 1 runs at the next client tick end.
                tickQueue.replaceAll(e -> new ScheduledAction(e.ticksLeft - 1, e.action));
                tickQueue.removeIf(entry -> {
                    if (entry.ticksLeft <= 0) {
                        entry.action.run();
                        return true;
                    }
                    return false;
                });
            }
        });

        // Replant after the player breaks a block
        ClientPlayerBlockBreakEvents.AFTER.register((world, player, pos, state) -> onClientBlockBroken(pos, state));
    }

    /**
     * getSeedForCrop returns null for immature crops and non-crop blocks, so only mature crops
     * schedule attempts, at 1, 3 and 15 ticks.
     */
    public static void onClientBlockBroken(class_2338 cropPos, class_2680 cropState) {
        if (!clientEnabled) return;
        class_310 mc = class_310.method_1551();

        if (mc.field_1724 == null) return;

        class_1792 seed = getSeedForCrop(cropState);
        if (seed == null) return;

        // Retry over multiple ticks
        scheduleTick(1, () -> attemptPlant(cropPos, seed));
        scheduleTick(3, () -> attemptPlant(cropPos, seed));
        scheduleTick(15, () -> attemptPlant(cropPos, seed)); // ~0.75s
    }

    private static void attemptPlant(class_2338 cropPos, class_1792 seedItem) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1761 == null) return;

        // Position must still be air (check on the client world)
        if (!mc.field_1687.method_8320(cropPos).method_26215()) return;

        class_746 player = mc.field_1724;
        class_1661 inv = player.method_31548();

        // Find the seed in the hotbar (slots 0-8) for quick selection
        int seedSlot = -1;
        for (int i = 0; i < 9; i++) {
            if (inv.method_5438(i).method_31574(seedItem)) {
                seedSlot = i;
                break;
            }
        }

        // Seeds outside the hotbar are not used
        if (seedSlot == -1) return;

        // Remembered so the player's selected slot can be switched back after the right-click
        // packet.
        int originalSlot = inv.field_7545;

        // Select seed slot
        if (seedSlot != originalSlot) {
            player.field_3944.method_52787(new class_2868(seedSlot));
        }

        class_2338 soilPos = cropPos.method_10074();
        // The hit names soilPos as the clicked block, with side class_2350.field_11036 and a point
        // taken from cropPos.
        class_3965 hit = new class_3965(class_243.method_24955(cropPos), class_2350.field_11036, soilPos, false);

        // Send server the right-click packet - server handles the actual block placement
        player.field_3944.method_52787(new class_2885(class_1268.field_5808, hit, 0));

        // Restore original slot
        if (seedSlot != originalSlot) {
            player.field_3944.method_52787(new class_2868(originalSlot));
        }
    }

    /**
     * Uses the same maturity thresholds as the server's tryReplant. For example, field_10341 at
     * value 3 or more maps to field_8309, and anything else gives null.
     */
    private static class_1792 getSeedForCrop(class_2680 state) {
        class_2248 block = state.method_26204();
        if (block == class_2246.field_10293) {
            return (state.method_11654(class_2741.field_12550) >= 7) ? class_1802.field_8317 : null;
        } else if (block == class_2246.field_10609) {
            return (state.method_11654(class_2741.field_12550) >= 7) ? class_1802.field_8179 : null;
        } else if (block == class_2246.field_10247) {
            return (state.method_11654(class_2741.field_12550) >= 7) ? class_1802.field_8567 : null;
        } else if (block == class_2246.field_10341) {
            return (state.method_11654(class_2741.field_12497) >= 3) ? class_1802.field_8309 : null;
        } else if (block == class_2246.field_9974) {
            return (state.method_11654(class_2421.field_11306) >= 3) ? class_1802.field_8790 : null;
        }
        return null;
    }
}
