// Stand-in for the host: PlayerEntity, the base the event listeners are handed.
package net.minecraft;

public abstract class class_1657 extends class_1297 {
    protected class_1657(class_3218 world, double x, double y, double z) {
        super(world, x, y, z);
    }
}
