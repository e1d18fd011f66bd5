/*
 * Checks the mod's client side. Before each test, join gives the shared client a new player, world
 * and interaction manager. A test then either presses R and ticks, or breaks a block at 0,1,0 and
 * collects what the player's network handler sent. A key press is only counted on the matching
 * registered bindings, and listeners see it when a tick runs END_CLIENT_TICK.
 */
package com.example.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.TogglePayload;

import java.util.List;

import net.fabricmc.loader.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class AutoreplantmodClientTest {
    /**
     * method_1551 hands out one shared client, so join replaces its parts instead of building a
     * new client.
     */
    final class_310 client = class_310.method_1551();
    final class_2338 crop = new class_2338(0, 1, 0);

    @BeforeAll
    static void start() throws Exception {
        Launcher.start();
    }

    @BeforeEach
    void join() {
        // A new player brings a new network handler, so both the sent list and the message list
        // start empty.
        client.field_1724 = new class_746();
        client.field_1687 = new class_638();
        client.field_1761 = new class_636();
    }

    void pressR() {
        // This only counts a press on the bindings registered with the R key code, and the tick
        // then lets a listener consume it.
        class_304.onKeyPressed(GLFW.GLFW_KEY_R);
        client.tick();
    }

    // Breaks a crop of that age with 5 of the seed in the slot, and returns what the client sent in the ticks
    List<Object> breakCrop(class_2248 cropBlock, int age, int slot, class_1792 seed, int ticks) {
        client.field_1724.method_31548().main[slot] = new class_1799(seed, 5);
        client.field_1687.method_8652(crop, cropBlock.method_9564().withAge(age), 3);
        client.field_1761.breakBlock(crop);
        for (int i = 0; i < ticks; i++) client.tick();
        return client.method_1562().sent;
    }

    @Test
    void rKeyTogglesAndTellsTheServer() {
        pressR();
        pressR();
        assertEquals(List.of("[hotbar] §c[Auto-Replant] §fDisabled!", "[hotbar] §a[Auto-Replant] §fEnabled!"), client.field_1724.messages);
        assertEquals(List.of(new TogglePayload(), new TogglePayload()), client.method_1562().sent);
    }

    @Test
    void replantsGrownCropWithTheSeedFromTheHotbar() {
        client.field_1724.method_31548().field_7545 = 4;
        // 0.5,1.0,0.5 is what method_24955 gives for the crop spot 0,1,0, adding 0.5 to x and z.
        // The use targets 0,0,0 on side field_11036, whose offset is +1 y.
        assertEquals("[select slot 2, use field_5808 on side field_11036 of 0,0,0 at 0.5,1.0,0.5, select slot 4]",
                breakCrop(class_2246.field_10609, 7, 2, class_1802.field_8179, 1).toString());
        for (int i = 1; i < 15; i++) client.tick();
        // 9 is three times the three packets sent in the first tick.
        assertEquals(9, client.method_1562().sent.size());
    }

    @Test
    void sendsNothingForYoungCropsSeedsOutsideTheHotbarOrWhileOff() {
        assertEquals(List.of(), breakCrop(class_2246.field_10609, 6, 2, class_1802.field_8179, 15));
        join();
        assertEquals(List.of(), breakCrop(class_2246.field_10609, 7, 9, class_1802.field_8179, 15));
        pressR();
        // join after the press drops the TogglePayload that the press sent, so the list starts
        // empty while replanting is off.
        join();
        assertEquals(List.of(), breakCrop(class_2246.field_10609, 7, 2, class_1802.field_8179, 15));
        pressR();
    }
}
