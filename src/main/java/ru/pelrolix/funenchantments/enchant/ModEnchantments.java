/*
 * Holds registry keys that name the mod's nine enchantments. Each key is built by key() from the
 * mod id namespace and a fixed path. The handlers pass these keys to EnchantUtil.getLevel to read
 * a tool's level. The class only names entries and registers nothing itself.
 */
package ru.pelrolix.funenchantments.enchant;

import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import ru.pelrolix.funenchantments.FunEnchantments;

public final class ModEnchantments {
    public static final class_5321<class_1887> AUTO_SMELT = key("auto_smelt");
    public static final class_5321<class_1887> MAGNET = key("magnet");
    public static final class_5321<class_1887> FILTER = key("filter");
    public static final class_5321<class_1887> DRILL = key("drill");
    public static final class_5321<class_1887> SCAN = key("scan");
    public static final class_5321<class_1887> LUMBERJACK = key("lumberjack");
    public static final class_5321<class_1887> FORESTERS_FORTUNE = key("foresters_fortune");
    public static final class_5321<class_1887> DIGGERS_FORTUNE = key("diggers_fortune");
    public static final class_5321<class_1887> PINGER = key("pinger");

    private ModEnchantments() {
    }

    /**
     * Pairs the registry key in class_7924.field_41265 with an identifier of namespace MOD_ID and
     * the given path, so key("drill") names funenchantments:drill.
     */
    private static class_5321<class_1887> key(String name) {
        return class_5321.method_29179(class_7924.field_41265, class_2960.method_60655(FunEnchantments.MOD_ID, name));
    }
}
