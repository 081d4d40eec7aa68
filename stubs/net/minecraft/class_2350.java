// Stand-in for the host: Direction, the face a block is attacked on.
package net.minecraft;

public enum class_2350 {
    field_11036
}
