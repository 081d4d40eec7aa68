/*
 * Gives each test its own server to tick, its own world and a player holding the chosen tool in
 * slot 0, plus shared block and item constants built with their tags. Tests place blocks, act
 * through the player and advance ticks, then count matching stacks in the inventory or among loose
 * item entities. The static block runs the first time any test touches the class, so every later
 * TestWorld, in any test class, works with the listeners registered then.
 */
package ru.pelrolix.funenchantments;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_3861;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

/**
 * A small world in the host stand-in with a player in it, far above the blocks. The mod is loaded
 * once, through its fabric.mod.json, since its listeners are static.
 */
final class TestWorld {
    static final class_2248 STONE = new class_2248("stone", 1.5F, class_3481.field_33715);
    static final class_2248 IRON_ORE = new class_2248("iron_ore", 3.0F, class_3481.field_28988, class_3481.field_33715);
    static final class_2248 DIRT = new class_2248("dirt", 0.5F, class_3481.field_33716);
    static final class_2248 OAK_LOG = new class_2248("oak_log", 2.0F, class_3481.field_15475, class_3481.field_33713);
    static final class_2248 BIRCH_LOG = new class_2248("birch_log", 2.0F, class_3481.field_15475, class_3481.field_33713);
    static final class_1792 IRON_INGOT = new class_1792("iron_ingot", 0);

    static {
        try {
            FabricLoader.getInstance().loadMods();
        } catch (Exception e) {
            // A failed load fails class initialisation, so each test using TestWorld errors
            // instead of running with no listeners.
            throw new ExceptionInInitializerError(e);
        }
    }

    final MinecraftServer server = new MinecraftServer();
    final class_3218 world = new class_3218();
    final class_3222 player = new class_3222(world, 0.5, 100, 0.5);

    /** Gives the player the tool in the main hand. */
    TestWorld(class_1799 tool) {
        // Maps the iron ore item to an iron ingot stack in the world's list, which the auto-smelt
        // tests depend on; stone gets no entry.
        world.method_64577().add(new class_3861(IRON_ORE.method_8389(), new class_1799(IRON_INGOT)));
        player.method_31548().setStack(0, tool);
    }

    static class_1799 tool(class_1792 item, class_5321<class_1887> enchantment, int level) {
        return new class_1799(item).enchant(enchantment, level);
    }

    static class_2338 at(int x, int y, int z) {
        return new class_2338(x, y, z);
    }

    /** Fills the 3x3x3 cube around the origin. */
    void cube(class_2248 block) {
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    world.setBlock(at(x, y, z), block);
                }
            }
        }
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) {
            server.tick();
        }
    }

    int inInventory(class_1792 item) {
        int count = 0;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            // Sums over all 36 slots, so the tool in slot 0 also counts when it matches.
            count += stack.method_31574(item) ? stack.method_7947() : 0;
        }
        return count;
    }

    int onGround(class_1792 item) {
        // Sums the counts of matching loose stacks, so two stacks of 64 give 128.
        return world.items().stream().map(class_1542::method_6983)
                .filter(stack -> stack.method_31574(item)).mapToInt(class_1799::method_7947).sum();
    }
}
