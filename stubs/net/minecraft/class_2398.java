// Stand-in for the host: ParticleTypes, the one particle the mod shows.
package net.minecraft;

public final class class_2398 {
    public static final class_2398 field_11207 = new class_2398();
}
