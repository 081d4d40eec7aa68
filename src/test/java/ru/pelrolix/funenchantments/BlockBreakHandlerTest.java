/*
 * Drives the block-break enchantments end to end in a TestWorld. Each test lays out blocks and
 * loose items, has the player break one block with an enchanted tool and runs server ticks where
 * the effect waits for them. It then counts matching stacks in the inventory and on the ground.
 * Tests that need a random effect every time first set its chance to 1.0 on the shared config.
 */
package ru.pelrolix.funenchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.pelrolix.funenchantments.TestWorld.BIRCH_LOG;
import static ru.pelrolix.funenchantments.TestWorld.DIRT;
import static ru.pelrolix.funenchantments.TestWorld.IRON_INGOT;
import static ru.pelrolix.funenchantments.TestWorld.IRON_ORE;
import static ru.pelrolix.funenchantments.TestWorld.OAK_LOG;
import static ru.pelrolix.funenchantments.TestWorld.STONE;
import static ru.pelrolix.funenchantments.TestWorld.at;
import static ru.pelrolix.funenchantments.TestWorld.tool;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;

import ru.pelrolix.funenchantments.config.ModConfig;
import ru.pelrolix.funenchantments.enchant.ModEnchantments;

class BlockBreakHandlerTest {
    private static final class_1792 PICKAXE = class_1802.field_8377;
    private static final class_1792 AXE = class_1802.field_8556;

    @BeforeEach
    void defaults() {
        // Each test starts from fresh defaults. Several tests overwrite one field of the shared
        // INSTANCE, which the handlers read at event time, so without this the change would carry
        // into later tests.
        ModConfig.INSTANCE = new ModConfig();
    }

    @Test
    void magnetTakesLooseItemsInTheBoxOnTheSecondTick() {
        TestWorld test = new TestWorld(tool(PICKAXE, ModEnchantments.MAGNET, 1));
        test.world.setBlock(at(0, 0, 0), STONE);
        // One dirt item sits 2 blocks from the broken block's centre on x and z, and the other
        // sits 3 blocks away on x; the test expects only the first to be pulled in.
        test.world.spawnItem(new class_1799(DIRT.method_8389()), 2.5, 0.5, 2.5);
        test.world.spawnItem(new class_1799(DIRT.method_8389()), 3.5, 0.5, 0.5);

        test.player.breakBlock(at(0, 0, 0));
        // Nothing is collected on the first tick, which pins the pickup to the second.
        test.ticks(1);
        assertEquals(0, test.inInventory(STONE.method_8389()));
        test.ticks(1);

        assertEquals(1, test.inInventory(STONE.method_8389()));
        assertEquals(1, test.inInventory(DIRT.method_8389()));
        assertEquals(1, test.onGround(DIRT.method_8389()));
    }

    @Test
    void autoSmeltSmeltsCollectedDropsByTheirCount() {
        TestWorld test = new TestWorld(tool(PICKAXE, ModEnchantments.AUTO_SMELT, 1));
        test.world.setBlock(at(0, 0, 0), IRON_ORE);
        // The broken ore's own drop plus these 5 ore items give the 6 ingots expected, smelted by
        // count; stone has no entry in the TestWorld's list and stays as 3 stone.
        test.world.spawnItem(new class_1799(IRON_ORE.method_8389(), 5), 1.5, 0.5, 0.5);
        test.world.spawnItem(new class_1799(STONE.method_8389(), 3), 1.5, 0.5, 0.5);

        test.player.breakBlock(at(0, 0, 0));
        test.ticks(2);

        assertEquals(6, test.inInventory(IRON_INGOT));
        assertEquals(3, test.inInventory(STONE.method_8389()));
    }

    @Test
    void filterDropsTheLevelsTrashStacksOnlyWhenTheDropDoesNotFit() {
        // Slots 1 to 35 plus the tool in slot 0 fill all 36 slots, so the stone drop cannot fit.
        // Filter II's default of two stacks then puts 2 × 64 trash items on the ground, each with
        // a pickup delay of 100, and the stone takes the freed room.
        TestWorld full = filterWorld(35);
        assertEquals(1, full.inInventory(STONE.method_8389()));
        assertEquals(2 * 64, full.onGround(class_1802.field_8831));
        assertTrue(full.world.items().stream().allMatch(item -> item.pickupDelay == 100));

        // With slot 35 empty the stone fits, so no trash is thrown and no item entity is left.
        TestWorld roomy = filterWorld(34);
        assertEquals(1, roomy.inInventory(STONE.method_8389()));
        assertEquals(0, roomy.world.items().size());
    }

    /** A Filter II pickaxe breaks stone with slots 1 to last full, three of them with trash. */
    private static TestWorld filterWorld(int last) {
        TestWorld test = new TestWorld(tool(PICKAXE, ModEnchantments.FILTER, 2));
        for (int slot = 1; slot <= last; slot++) {
            test.player.method_31548().setStack(slot, new class_1799(slot <= 3 ? class_1802.field_8831 : IRON_INGOT, 64));
        }
        test.world.setBlock(at(0, 0, 0), STONE);
        test.player.breakBlock(at(0, 0, 0));
        test.ticks(2);
        return test;
    }

    @Test
    void drillBreaksTheLayerAroundTheBlockIntoTheInventory() {
        TestWorld test = new TestWorld(tool(PICKAXE, ModEnchantments.DRILL, 1).enchant(ModEnchantments.AUTO_SMELT, 1));
        test.cube(IRON_ORE);

        test.player.breakBlock(at(0, 0, 0));

        // The eight other blocks of the layer give the 8 ingots expected; the blocks left at (1,
        // 1, 1) and (0, 0, -1) show that only the z = 0 plane is broken.
        assertEquals(8, test.inInventory(IRON_INGOT));
        assertEquals(IRON_ORE, test.world.method_8320(at(1, 1, 1)).method_26204());
        assertEquals(IRON_ORE, test.world.method_8320(at(0, 0, -1)).method_26204());
    }

    @Test
    void drillTwoTakesTheCubeSparingBedrockAndOtherCategories() {
        TestWorld test = new TestWorld(tool(PICKAXE, ModEnchantments.DRILL, 2));
        test.cube(STONE);
        test.world.setBlock(at(1, 1, 1), class_2246.field_9987);
        test.world.setBlock(at(-1, -1, -1), DIRT);

        test.player.breakBlock(at(0, 0, 0));

        // The 27 cube blocks, less the broken centre, the spared block at (1, 1, 1) and the dirt,
        // whose block tag differs from stone's, give the 24 expected.
        assertEquals(24, test.inInventory(STONE.method_8389()));
        assertEquals(class_2246.field_9987, test.world.method_8320(at(1, 1, 1)).method_26204());
        assertEquals(DIRT, test.world.method_8320(at(-1, -1, -1)).method_26204());
    }

    @Test
    void scanHighlightsTheSameOreWithinTheRadius() {
        TestWorld test = scanWorld();
        test.ticks(1);
        // Only the ores at x = 1 and x = 4 are marked, at their block centres; x = 5 lies past
        // Scan I's default radius of 4, and the stone is not the same block.
        assertEquals(List.of(1.5, 4.5), test.world.particles.stream().map(particle -> particle[0]).toList());
    }

    @Test
    void scanStopsForABlockThatIsGoneAndWhenItsDurationEnds() {
        TestWorld test = scanWorld();
        test.world.method_8651(at(4, 0, 0), false, null);
        test.ticks(ModConfig.INSTANCE.scanDurationTicks + 10);
        // With the ore at x = 4 gone, only the one at x = 1 stays marked; for the default 100
        // ticks the test expects 100 / 5 = 20 particles and none in the 10 ticks after.
        assertEquals(ModConfig.INSTANCE.scanDurationTicks / 5, test.world.particles.size());
    }

    /** Scan I breaks an ore with the same ore 1, 4 and 5 blocks away and stone beside it. */
    private static TestWorld scanWorld() {
        TestWorld test = new TestWorld(tool(PICKAXE, ModEnchantments.SCAN, 1));
        for (int x : new int[] {0, 1, 4, 5}) {
            test.world.setBlock(at(x, 0, 0), IRON_ORE);
        }
        test.world.setBlock(at(0, 1, 0), STONE);
        test.player.breakBlock(at(0, 0, 0));
        return test;
    }

    @Test
    void lumberjackFellsTheConnectedLogs() {
        TestWorld test = treeWorld(tool(AXE, ModEnchantments.LUMBERJACK, 1));
        assertEquals(4, test.inInventory(OAK_LOG.method_8389()));
        // The birch log beside the trunk is left standing, so only logs of the broken block's kind
        // are felled.
        assertEquals(BIRCH_LOG, test.world.method_8320(at(1, 0, 0)).method_26204());
    }

    @Test
    void lumberjackStopsAtTheLevelsCap() {
        ModConfig.INSTANCE.lumberjackLevel1MaxLogs = 2;
        TestWorld test = treeWorld(tool(AXE, ModEnchantments.LUMBERJACK, 1));
        assertEquals(2, test.inInventory(OAK_LOG.method_8389()));
    }

    @Test
    void toolWithoutTheRightTagDoesNothing() {
        TestWorld test = treeWorld(tool(PICKAXE, ModEnchantments.LUMBERJACK, 1));
        // A pickaxe lacks the tag that Lumberjack's tool must carry, so the enchantment fells
        // nothing on it.
        assertEquals(0, test.inInventory(OAK_LOG.method_8389()));
    }

    @Test
    void forestersFortuneAddsALogAloneOrPerFelledLog() {
        ModConfig.INSTANCE.forestersFortuneExtraDropChancePerLevel = 1.0;
        TestWorld alone = treeWorld(tool(AXE, ModEnchantments.FORESTERS_FORTUNE, 1));
        assertEquals(1, alone.inInventory(OAK_LOG.method_8389()));

        TestWorld withLumberjack = treeWorld(tool(AXE, ModEnchantments.FORESTERS_FORTUNE, 1).enchant(ModEnchantments.LUMBERJACK, 1));
        // At chance 1.0 each of the four felled logs gains one extra, so 4 + 4 = 8; without
        // Lumberjack, the single broken log yields the 1 above.
        assertEquals(8, withLumberjack.inInventory(OAK_LOG.method_8389()));
    }

    /** Breaks the foot of an oak of four logs and a diagonal one, with a birch log beside it. */
    private static TestWorld treeWorld(class_1799 tool) {
        TestWorld test = new TestWorld(tool);
        for (int y = 0; y < 4; y++) {
            test.world.setBlock(at(0, y, 0), OAK_LOG);
        }
        test.world.setBlock(at(1, 4, 1), OAK_LOG);
        test.world.setBlock(at(1, 0, 0), BIRCH_LOG);
        test.player.breakBlock(at(0, 0, 0));
        return test;
    }

    @Test
    void diggersFortuneGivesTheDropsASecondTime() {
        ModConfig.INSTANCE.diggersFortuneExtraDropChancePerLevel = 1.0;
        TestWorld test = new TestWorld(tool(class_1802.field_8250, ModEnchantments.DIGGERS_FORTUNE, 1));
        test.world.setBlock(at(0, 0, 0), DIRT);

        test.player.breakBlock(at(0, 0, 0));

        // At chance 1.0 the block's drops come a second time: one dirt reaches the inventory and
        // the other stays on the ground.
        assertEquals(1, test.inInventory(DIRT.method_8389()));
        assertEquals(1, test.onGround(DIRT.method_8389()));
    }
}
