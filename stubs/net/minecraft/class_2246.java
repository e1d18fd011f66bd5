package net.minecraft;
// Stand-in for Minecraft's Blocks.

public class class_2246 {
	public static final class_2248 field_10124 = new class_2248("air", false), field_10382 = new class_2248("water", false),
			field_10293 = new class_2248("wheat", true), field_10609 = new class_2248("carrots", true),
			field_10247 = new class_2248("potatoes", true), field_10341 = new class_2248("beetroots", true), field_9974 = new class_2421(),
			field_10362 = new class_2248("farmland", false), field_10566 = new class_2248("dirt", false),
			field_10253 = new class_2248("coarse dirt", false), field_10520 = new class_2248("podzol", false),
			field_28685 = new class_2248("rooted dirt", false), field_10114 = new class_2248("soul sand", false),
			field_22090 = new class_2248("soul soil", false);
}
