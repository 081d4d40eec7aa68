// Plays the host: loads the mod through its fabric.mod.json as the Fabric loader does, builds a
// small world in the stand-in and lets a player break and attack blocks in it.
package example;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_3861;
import net.minecraft.server.MinecraftServer;

import ru.pelrolix.funenchantments.enchant.ModEnchantments;

public final class Example {
    public static void main(String[] args) throws Exception {
        FabricLoader.getInstance().loadMods();

        MinecraftServer server = new MinecraftServer();
        class_3218 world = new class_3218();
        class_2248 stone = new class_2248("stone", 1.5F, class_3481.field_33715);
        class_2248 ironOre = new class_2248("iron_ore", 3.0F, class_3481.field_28988, class_3481.field_33715);
        class_2248 oakLog = new class_2248("oak_log", 2.0F, class_3481.field_15475, class_3481.field_33713);
        world.method_64577().add(new class_3861(ironOre.method_8389(), new class_1799(new class_1792("iron_ingot", 0))));

        // A 3x3 wall of stone with iron ore in its corners, and a small tree beside it
        for (int x = -1; x <= 1; x++) {
            for (int y = 0; y <= 2; y++) {
                world.setBlock(new class_2338(x, y, 0), x != 0 && y != 1 ? ironOre : stone);
            }
        }
        for (int y = 0; y < 4; y++) {
            world.setBlock(new class_2338(5, y, 0), oakLog);
        }
        world.setBlock(new class_2338(6, 4, 0), oakLog);

        class_3222 player = new class_3222(world, 0, 0, -3);
        player.method_31548().setStack(0, new class_1799(class_1802.field_8377)
                .enchant(ModEnchantments.DRILL, 1).enchant(ModEnchantments.AUTO_SMELT, 1).enchant(ModEnchantments.MAGNET, 1));
        player.breakBlock(new class_2338(0, 1, 0));
        server.tick();
        server.tick();

        player.method_31548().setStack(0, new class_1799(class_1802.field_8556).enchant(ModEnchantments.LUMBERJACK, 1));
        player.breakBlock(new class_2338(5, 0, 0));
        server.tick();

        class_1799 wornPickaxe = new class_1799(class_1802.field_8377).enchant(ModEnchantments.PINGER, 1);
        wornPickaxe.setDamage(1555);
        player.method_31548().setStack(0, wornPickaxe);
        player.attackBlock(new class_2338(0, 0, 1));

        System.out.println("Inventory:");
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            if (!player.method_31548().method_5438(i).method_7960()) {
                System.out.println("  " + player.method_31548().method_5438(i));
            }
        }
        System.out.println("Messages:");
        player.messages.forEach(message -> System.out.println("  " + message.string()));
    }
}
