// Stand-in for the host: World, the base of the server world.
package net.minecraft;

public abstract class class_1937 {
    public final class_5819 field_9229 = new class_5819();
}
