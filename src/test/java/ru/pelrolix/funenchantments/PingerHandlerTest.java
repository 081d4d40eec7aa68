/*
 * Checks the Pinger handler through the block-attack event. Each case enchants a new tool, gives
 * it a damage value and has the player attack a block. It then compares the returned result and
 * the messages, in order, with the expected ones.
 */
package ru.pelrolix.funenchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static ru.pelrolix.funenchantments.TestWorld.at;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3489;

import ru.pelrolix.funenchantments.config.ModConfig;
import ru.pelrolix.funenchantments.enchant.ModEnchantments;

class PingerHandlerTest {
    private static final class_1792 IRON_PICKAXE = new class_1792("iron_pickaxe", 250, class_3489.field_42614);
    private static final class_1792 SWORD = new class_1792("diamond_sword", 1561);
    private static final String WARNING = "⚠ Tool durability is below 10%!";
    private static final String BLOCKED = "⛔ Pinger blocked mining to save your tool!";

    @AfterEach
    void defaults() {
        // The config is reset after each test because one case switches the one-percent block off.
        ModConfig.INSTANCE = new ModConfig();
    }

    @Test
    void warnsWhenTheToolIsBelowTenPercent() {
        assertAttack(class_1802.field_8377, 1460, class_1269.field_5811, WARNING);
    }

    @Test
    void warnsInTheBandOnlyAndBlocksOnlyExpensiveToolsAtOnePercentWhenAllowed() {
        assertAttack(class_1802.field_8377, 1000, class_1269.field_5811);
        assertAttack(class_1802.field_22024, 2020, class_1269.field_5814, BLOCKED);
        // 250 − 248 leaves 2 points, 0.8% of the durability; the test expects no warning below one
        // percent and no block for this pickaxe.
        assertAttack(IRON_PICKAXE, 248, class_1269.field_5811);
        // The sword, built with no tags, has 11 of 1561 points left and gets neither a warning nor
        // a block.
        assertAttack(SWORD, 1550, class_1269.field_5811);
        ModConfig.INSTANCE.pingerBlockExpensiveToolsAtOnePercent = false;
        // The option is read on each attack, so setting it mid-test applies to the next attack.
        assertAttack(class_1802.field_8377, 1550, class_1269.field_5811);
    }

    /** A player attacks a block with a Pinger tool of that damage. */
    private static void assertAttack(class_1792 item, int damage, class_1269 result, String... messages) {
        class_1799 tool = TestWorld.tool(item, ModEnchantments.PINGER, 1);
        tool.setDamage(damage);
        TestWorld test = new TestWorld(tool);
        assertEquals(result, test.player.attackBlock(at(0, 0, 0)));
        assertEquals(List.of(messages), test.player.messages.stream().map(class_2561::string).toList());
    }
}
