// Stand-in for the host: Enchantment, named here only through its registry keys.
package net.minecraft;

public final class class_1887 {
}
