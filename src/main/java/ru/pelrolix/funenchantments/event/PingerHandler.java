/*
 * Warns a player whose Pinger-enchanted tool is low on durability while they attack a block, and
 * can stop the attack for expensive tools. The callback returns class_1269.field_5811 in every
 * path except one. It returns field_5814 only when the config flag is on and an expensive tool is
 * at or below 1% durability.
 */
package ru.pelrolix.funenchantments.event;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3489;

import ru.pelrolix.funenchantments.config.ModConfig;
import ru.pelrolix.funenchantments.enchant.ModEnchantments;
import ru.pelrolix.funenchantments.util.EnchantUtil;

public final class PingerHandler {
    private PingerHandler() {
    }

    public static void register() {
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            if (!(world instanceof class_3218 serverWorld) || !(player instanceof class_3222 serverPlayer)) {
                return class_1269.field_5811;
            }

            class_1799 stack = serverPlayer.method_5998(hand);
            // Empty stacks and stacks that fail method_7963 are skipped before any durability
            // maths.
            if (stack.method_7960() || !stack.method_7963()) {
                return class_1269.field_5811;
            }

            if (!isToolNoSword(stack)) {
                return class_1269.field_5811;
            }

            int pingerLevel = EnchantUtil.getLevel(serverWorld, stack, ModEnchantments.PINGER);
            if (pingerLevel <= 0) {
                return class_1269.field_5811;
            }

            // percent is remaining durability as a share of the maximum. For example, a maximum of
            // 1561 with 1420 damage leaves 141, about 9.03%, which triggers the warning.
            int maxDamage = stack.method_7936();
            int damage = stack.method_7919();
            int durabilityLeft = maxDamage - damage;
            double percent = durabilityLeft * 100.0 / maxDamage;

            // The warning covers the range above 1% and up to 10%. At 1% or below only the
            // blocking check runs.
            if (percent <= 10.0 && percent > 1.0) {
                serverPlayer.method_7353(class_2561.method_43470("⚠ Tool durability is below 10%!"), true);
            }

            // With the flag off, or for a cheaper tool, a tool at 1% or below gets no message and
            // the callback returns field_5811.
            if (percent <= 1.0 && ModConfig.INSTANCE.pingerBlockExpensiveToolsAtOnePercent) {
                if (isExpensiveTool(stack)) {
                    serverPlayer.method_7353(class_2561.method_43470("⛔ Pinger blocked mining to save your tool!"), true);
                    return class_1269.field_5814;
                }
            }

            return class_1269.field_5811;
        });
    }

    /**
     * Accepts stacks in any of four item tags, the same set BlockBreakHandler.isMiningTool checks.
     */
    private static boolean isToolNoSword(class_1799 stack) {
        return stack.method_31573(class_3489.field_42614)
                || stack.method_31573(class_3489.field_42612)
                || stack.method_31573(class_3489.field_42615)
                || stack.method_31573(class_3489.field_42613);
    }

    /**
     * True for any of eight specific items, or for any stack whose maximum durability is 1000 or
     * more.
     */
    private static boolean isExpensiveTool(class_1799 stack) {
        return stack.method_31574(class_1802.field_8377)
                || stack.method_31574(class_1802.field_8556)
                || stack.method_31574(class_1802.field_8250)
                || stack.method_31574(class_1802.field_8527)
                || stack.method_31574(class_1802.field_22024)
                || stack.method_31574(class_1802.field_22025)
                || stack.method_31574(class_1802.field_22023)
                || stack.method_31574(class_1802.field_22026)
                || stack.method_7936() >= 1000;
    }
}
