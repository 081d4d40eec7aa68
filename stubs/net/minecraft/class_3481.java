// Stand-in for the host: BlockTags, the block tags the mod names.
package net.minecraft;

public final class class_3481 {
    public static final class_6862<class_2248> field_15475 = tag("logs");
    public static final class_6862<class_2248> field_33713 = tag("mineable/axe");
    public static final class_6862<class_2248> field_33715 = tag("mineable/pickaxe");
    public static final class_6862<class_2248> field_33716 = tag("mineable/shovel");
    public static final class_6862<class_2248> field_23062 = tag("gold_ores");
    public static final class_6862<class_2248> field_28988 = tag("iron_ores");
    public static final class_6862<class_2248> field_28989 = tag("diamond_ores");
    public static final class_6862<class_2248> field_28990 = tag("redstone_ores");
    public static final class_6862<class_2248> field_28991 = tag("lapis_ores");
    public static final class_6862<class_2248> field_29193 = tag("coal_ores");
    public static final class_6862<class_2248> field_29194 = tag("emerald_ores");
    public static final class_6862<class_2248> field_29195 = tag("copper_ores");

    private static class_6862<class_2248> tag(String path) {
        return class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("minecraft", path));
    }
}
