// Stand-in for the host: Items, the items the mod names. The filter's trash items carry their
// field name only; the tools are diamond and netherite pickaxe, axe, shovel and hoe.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_20412 = item("field_20412");
    public static final class_1792 field_8831 = item("field_8831");
    public static final class_1792 field_8110 = item("field_8110");
    public static final class_1792 field_29025 = item("field_29025");
    public static final class_1792 field_8328 = item("field_8328");
    public static final class_1792 field_8858 = item("field_8858");
    public static final class_1792 field_8200 = item("field_8200");
    public static final class_1792 field_20394 = item("field_20394");
    public static final class_1792 field_20401 = item("field_20401");
    public static final class_1792 field_20407 = item("field_20407");
    public static final class_1792 field_27021 = item("field_27021");
    public static final class_1792 field_27020 = item("field_27020");
    public static final class_1792 field_23843 = item("field_23843");
    public static final class_1792 field_22000 = item("field_22000");
    public static final class_1792 field_8067 = item("field_8067");
    public static final class_1792 field_21999 = item("field_21999");
    public static final class_1792 field_37537 = item("field_37537");
    public static final class_1792 field_37518 = item("field_37518");
    public static final class_1792 field_19060 = item("field_19060");

    public static final class_1792 field_8377 = new class_1792("diamond_pickaxe", 1561, class_3489.field_42614);
    public static final class_1792 field_8556 = new class_1792("diamond_axe", 1561, class_3489.field_42612);
    public static final class_1792 field_8250 = new class_1792("diamond_shovel", 1561, class_3489.field_42615);
    public static final class_1792 field_8527 = new class_1792("diamond_hoe", 1561, class_3489.field_42613);
    public static final class_1792 field_22024 = new class_1792("netherite_pickaxe", 2031, class_3489.field_42614);
    public static final class_1792 field_22025 = new class_1792("netherite_axe", 2031, class_3489.field_42612);
    public static final class_1792 field_22023 = new class_1792("netherite_shovel", 2031, class_3489.field_42615);
    public static final class_1792 field_22026 = new class_1792("netherite_hoe", 2031, class_3489.field_42613);

    /**
     * Unlike the game's Items, which registers each item under its registry id, these items are
     * only constructed and never registered.
     */
    private static class_1792 item(String name) {
        return new class_1792(name, 0);
    }
}
