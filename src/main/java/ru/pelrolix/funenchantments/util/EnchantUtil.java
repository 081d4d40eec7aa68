/*
 * Reads the level of one enchantment key from an item stack by scanning the stack's enchantment
 * entries.
 */
package ru.pelrolix.funenchantments.util;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_9304;

public final class EnchantUtil {
    private EnchantUtil() {
    }

    public static int getLevel(class_3218 world, class_1799 stack, class_5321<class_1887> key) {
        // A null or empty stack yields 0, the same as a stack without the enchantment, so callers
        // can't tell the two apart.
        if (stack == null || stack.method_7960()) {
            return 0;
        }

        class_9304 enchantments = class_1890.method_57532(stack);
        // Returns the level of the first entry matching key; with no match the loop falls through
        // to 0.
        for (class_6880<class_1887> entry : enchantments.method_57534()) {
            if (entry.method_40225(key)) {
                return enchantments.method_57536(entry);
            }
        }

        return 0;
    }
}
