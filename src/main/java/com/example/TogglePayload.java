/*
 * Defines the empty packet the client sends to flip its own auto-replant setting on the server. It
 * carries no data, so the codec writes nothing and always yields one shared instance.
 */
package com.example;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record TogglePayload() implements class_8710 {
    public static final class_8710.class_9154<TogglePayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655(Autoreplantmod.MOD_ID, "toggle"));
    public static final class_9139<ByteBuf, TogglePayload> CODEC = class_9139.method_56431(new TogglePayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
