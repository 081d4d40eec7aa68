// Stand-in for the host: DynamicRegistryManager, which recipes are handed; the stand-in's need nothing from it.
package net.minecraft;

public final class class_5455 {
}
