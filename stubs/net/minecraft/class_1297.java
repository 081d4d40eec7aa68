// Stand-in for the host: Entity, the base of items and players: a place in a world.
package net.minecraft;

public abstract class class_1297 {
    final class_3218 world;
    final double x;
    final double y;
    final double z;
    private boolean removed;

    protected class_1297(class_3218 world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean method_31481() {
        return removed;
    }

    /** Leaves the world. */
    public void method_31472() {
        removed = true;
        world.entities.remove(this);
    }
}
