// Stand-in for the host: RegistryKeys, the keys of the registries the mod names.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<Object> field_41265 = registry("enchantment");
    public static final class_5321<Object> field_41254 = registry("block");
    public static final class_5321<Object> field_41197 = registry("item");

    private static class_5321<Object> registry(String path) {
        return new class_5321<>(class_2960.method_60655("minecraft", "root"), class_2960.method_60655("minecraft", path));
    }
}
