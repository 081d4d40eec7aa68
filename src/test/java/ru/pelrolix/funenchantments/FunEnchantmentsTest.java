/*
 * Checks that the mod, started through the entrypoint its fabric.mod.json names, has registered
 * its listeners: after two ticks, a Magnet pickaxe breaking stone must leave the stone in the
 * inventory and none on the ground.
 */
package ru.pelrolix.funenchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static ru.pelrolix.funenchantments.TestWorld.at;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1802;

import ru.pelrolix.funenchantments.enchant.ModEnchantments;

class FunEnchantmentsTest {
    @Test
    void modLoadedThroughItsEntrypointActsOnABreak() {
        TestWorld test = new TestWorld(TestWorld.tool(class_1802.field_8377, ModEnchantments.MAGNET, 1));
        test.world.setBlock(at(0, 0, 0), TestWorld.STONE);

        test.player.breakBlock(at(0, 0, 0));
        test.ticks(2);

        assertEquals(1, test.inInventory(TestWorld.STONE.method_8389()));
        assertEquals(0, test.onGround(TestWorld.STONE.method_8389()));
    }
}
