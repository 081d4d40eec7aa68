// Stand-in for the host: Hand.
package net.minecraft;

public enum class_1268 {
    /**
     * Only the main hand; Minecraft's Hand also has OFF_HAND.
     */
    field_5808
}
