/*
 * Delivers items to a server player: smelting a stack through the world's recipe lookup, inserting
 * stacks into the inventory and dropping what doesn't fit. When insertion fails, the filtered path
 * first ejects trash stacks from one of three nested item sets, up to a configured count, and
 * retries once before dropping. The sets are filled once in the static initializer and only read
 * afterwards.
 */
package ru.pelrolix.funenchantments.util;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3861;
import net.minecraft.class_3956;
import net.minecraft.class_8786;
import net.minecraft.class_9696;

import ru.pelrolix.funenchantments.config.ModConfig;

public final class InventoryUtil {
    /**
     * Each level holds every item of the level below plus eight more, so a higher filter level
     * only widens what counts as trash.
     */
    private static final Set<class_1792> TRASH_LVL_1 = new HashSet<>();
    private static final Set<class_1792> TRASH_LVL_2 = new HashSet<>();
    private static final Set<class_1792> TRASH_LVL_3 = new HashSet<>();

    static {
        TRASH_LVL_1.add(class_1802.field_20412);
        TRASH_LVL_1.add(class_1802.field_8831);
        TRASH_LVL_1.add(class_1802.field_8110);

        TRASH_LVL_2.addAll(TRASH_LVL_1);
        TRASH_LVL_2.add(class_1802.field_29025);
        TRASH_LVL_2.add(class_1802.field_8328);
        TRASH_LVL_2.add(class_1802.field_8858);
        TRASH_LVL_2.add(class_1802.field_8200);
        TRASH_LVL_2.add(class_1802.field_20394);
        TRASH_LVL_2.add(class_1802.field_20401);
        TRASH_LVL_2.add(class_1802.field_20407);
        TRASH_LVL_2.add(class_1802.field_27021);

        TRASH_LVL_3.addAll(TRASH_LVL_2);
        TRASH_LVL_3.add(class_1802.field_27020);
        TRASH_LVL_3.add(class_1802.field_23843);
        TRASH_LVL_3.add(class_1802.field_22000);
        TRASH_LVL_3.add(class_1802.field_8067);
        TRASH_LVL_3.add(class_1802.field_21999);
        TRASH_LVL_3.add(class_1802.field_37537);
        TRASH_LVL_3.add(class_1802.field_37518);
        TRASH_LVL_3.add(class_1802.field_19060);
    }

    private InventoryUtil() {
    }

    /**
     * The same input object comes back when it is empty, no recipe matches, or the recipe output
     * is empty.
     */
    public static class_1799 trySmelt(class_3218 world, class_1799 inputStack) {
        if (inputStack.method_7960()) {
            return inputStack;
        }

        class_9696 input = new class_9696(inputStack);
        Optional<class_8786<class_3861>> recipe = world.method_64577()
                .method_8132(class_3956.field_17546, input, world);

        if (recipe.isEmpty()) {
            return inputStack;
        }

        class_1799 result = recipe.get().comp_1933().method_59998(input, world.method_30349());
        if (result.method_7960()) {
            return inputStack;
        }

        // Scales one recipe's output by the input count, e.g. an output of 1 from a stack of 5
        // becomes 5.
        result.method_7939(result.method_7947() * inputStack.method_7947());
        return result;
    }

    public static void giveOrDrop(class_3222 player, class_1799 stack) {
        if (stack.method_7960()) {
            return;
        }

        // The emptiness check means only what is left in the stack after insertion is dropped, and
        // nothing if it ended empty.
        boolean inserted = player.method_31548().method_7394(stack);
        if (!inserted && !stack.method_7960()) {
            player.method_7328(stack, false);
        }
    }

    public static void giveOrDropWithFilter(class_3222 player, class_1799 stack, int filterLevel) {
        if (stack.method_7960()) {
            return;
        }

        boolean inserted = player.method_31548().method_7394(stack);
        // A filterLevel of 0 or less behaves like giveOrDrop; otherwise the insert is retried
        // once, however many stacks were freed.
        if (!inserted && filterLevel > 0) {
            clearTrashStacks(player, filterLevel);
            inserted = player.method_31548().method_7394(stack);
        }

        if (!inserted && !stack.method_7960()) {
            player.method_7328(stack, false);
        }
    }

    public static int clearTrashStacks(class_3222 player, int level) {
        Set<class_1792> trash = getTrashSet(level);
        // Levels below 1 map to an empty set, so nothing is dropped and the config is not read.
        if (trash.isEmpty()) {
            return 0;
        }

        // Every level above 2 uses the level 3 cap, matching getTrashSet.
        int maxStacksToDrop = switch (level) {
            case 1 -> ModConfig.INSTANCE.filterLevel1Stacks;
            case 2 -> ModConfig.INSTANCE.filterLevel2Stacks;
            default -> ModConfig.INSTANCE.filterLevel3Stacks;
        };

        int droppedStacks = 0;
        class_1661 inventory = player.method_31548();

        // Slots are scanned in index order, e.g. a cap of 2 with trash in slots 3, 7 and 9 drops
        // slots 3 and 7 and returns 2; a cap of 0 or less drops nothing.
        for (int i = 0; i < inventory.method_5439() && droppedStacks < maxStacksToDrop; i++) {
            class_1799 slot = inventory.method_5438(i);
            if (slot.method_7960() || !trash.contains(slot.method_7909())) {
                continue;
            }

            class_1799 removed = inventory.method_5441(i);
            if (!removed.method_7960()) {
                class_1542 entity = player.method_7328(removed, false);
                if (entity != null) {
                    // delay pickup so the dropped trash isn't collected straight back
                    entity.method_6982(100);
                }
                // Counted even when no entity came back, since the whole stack has already left
                // the inventory.
                droppedStacks++;
            }
        }

        return droppedStacks;
    }

    /**
     * Level 3 or more gets the widest set.
     */
    private static Set<class_1792> getTrashSet(int level) {
        if (level >= 3) {
            return TRASH_LVL_3;
        }
        if (level == 2) {
            return TRASH_LVL_2;
        }
        if (level == 1) {
            return TRASH_LVL_1;
        }
        return Set.of();
    }
}
