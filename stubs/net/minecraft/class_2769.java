package net.minecraft;
// Stand-in for Minecraft's Property.

public abstract class class_2769<T extends Comparable<T>> {
}
