/*
 * Defines constant keys built once at class load: one named "ores" in the shared "c" namespace,
 * typed for a different registry than the rest, and four item keys under the mod's own namespace
 * with "enchantable/..." paths.
 */
package ru.pelrolix.funenchantments.tag;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

import ru.pelrolix.funenchantments.FunEnchantments;

public final class ModTags {
    public static final class_6862<class_2248> COMMON_ORES = class_6862.method_40092(
            class_7924.field_41254,
            class_2960.method_60655("c", "ores"));

    public static final class_6862<class_1792> ENCHANTABLE_AXES = itemTag("enchantable/axes");
    public static final class_6862<class_1792> ENCHANTABLE_SHOVELS = itemTag("enchantable/shovels");
    public static final class_6862<class_1792> TOOLS_NO_SWORDS = itemTag("enchantable/tools_no_swords");
    public static final class_6862<class_1792> MINING_TOOLS = itemTag("enchantable/mining_tools");

    private ModTags() {
    }

    /**
     * Builds an item key whose identifier joins the mod id and path, so "enchantable/axes" becomes
     * MOD_ID:enchantable/axes.
     */
    private static class_6862<class_1792> itemTag(String path) {
        return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655(FunEnchantments.MOD_ID, path));
    }
}
