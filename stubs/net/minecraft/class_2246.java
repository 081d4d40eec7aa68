// Stand-in for the host: Blocks, the two blocks the mod and the world need.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", 0.0F);
    public static final class_2248 field_9987 = new class_2248("bedrock", -1.0F);
}
