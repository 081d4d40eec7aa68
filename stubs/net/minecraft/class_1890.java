// Stand-in for the host: EnchantmentHelper.
package net.minecraft;

public final class class_1890 {
    public static class_9304 method_57532(class_1799 stack) {
        return new class_9304(stack.enchantments);
    }
}
