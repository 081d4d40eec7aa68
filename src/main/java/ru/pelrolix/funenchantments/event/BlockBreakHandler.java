/*
 * Applies tool enchantment effects after a player breaks a block on the server. The after-break
 * callback reads every enchantment level from the main-hand item and dispatches to area mining,
 * tree felling, ore scanning and extra-drop rolls. Work that must wait for later ticks is queued
 * in PENDING_MAGNETS and PENDING_SCANS, and an end-of-server-tick callback drains both. Extra
 * blocks go through breakExtraBlock, which marks their position in INTERNAL_BREAKS so the callback
 * skips them if the event fires for them. All three collections are static state shared by these
 * server callbacks.
 */
package ru.pelrolix.funenchantments.event;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_3489;

import ru.pelrolix.funenchantments.config.ModConfig;
import ru.pelrolix.funenchantments.enchant.ModEnchantments;
import ru.pelrolix.funenchantments.tag.ModTags;
import ru.pelrolix.funenchantments.util.EnchantUtil;
import ru.pelrolix.funenchantments.util.InventoryUtil;

public final class BlockBreakHandler {
    // Positions currently being broken by this handler itself; the break event ignores them
    private static final Set<class_2338> INTERNAL_BREAKS = new HashSet<>();
    /**
     * Drop-collection requests from breaks. Each entry counts down its ticks and is removed once
     * processed or once its player is gone.
     */
    private static final List<PendingMagnet> PENDING_MAGNETS = new ArrayList<>();
    /**
     * Active scan highlights. Each entry is removed once its ticksLeft reaches zero.
     */
    private static final List<PendingScan> PENDING_SCANS = new ArrayList<>();

    private BlockBreakHandler() {
    }

    /**
     * Call this once at init. A second call would register both callbacks again and apply every
     * effect twice.
     */
    public static void register() {
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            // Only server worlds and server players are handled; any other break returns without
            // effects.
            if (!(world instanceof class_3218 serverWorld) || !(player instanceof class_3222 serverPlayer)) {
                return;
            }

            if (INTERNAL_BREAKS.contains(pos)) {
                return;
            }

            // Every level is read from the main-hand stack after the block is already gone. A
            // level of zero or less turns that effect off.
            class_1799 tool = serverPlayer.method_6047();

            int autoSmelt = EnchantUtil.getLevel(serverWorld, tool, ModEnchantments.AUTO_SMELT);
            int magnet = EnchantUtil.getLevel(serverWorld, tool, ModEnchantments.MAGNET);
            int filter = EnchantUtil.getLevel(serverWorld, tool, ModEnchantments.FILTER);
            int drill = EnchantUtil.getLevel(serverWorld, tool, ModEnchantments.DRILL);
            int scan = EnchantUtil.getLevel(serverWorld, tool, ModEnchantments.SCAN);
            int lumberjack = EnchantUtil.getLevel(serverWorld, tool, ModEnchantments.LUMBERJACK);
            int forester = EnchantUtil.getLevel(serverWorld, tool, ModEnchantments.FORESTERS_FORTUNE);
            int digger = EnchantUtil.getLevel(serverWorld, tool, ModEnchantments.DIGGERS_FORTUNE);

            // Dropped items are collected a couple of ticks later, once they have spawned
            if (autoSmelt > 0 || magnet > 0 || filter > 0) {
                // The position is stored as an immutable copy. Starting at 2 ticks means
                // tickMagnets collects on its second end-of-tick pass after the break. Filter
                // alone also queues a request, so the player's normal drops get filtered too.
                PENDING_MAGNETS.add(new PendingMagnet(serverWorld, serverPlayer, pos.method_10062(), autoSmelt > 0, filter, 2));
            }

            // A scan starts only from an ore, and it searches for the same block as the one just
            // mined.
            if (scan > 0 && isOre(state)) {
                addScan(serverWorld, pos, state, scan);
            }

            if (drill > 0 && isMiningTool(tool)) {
                breakDrillArea(serverWorld, serverPlayer, pos, state, drill, autoSmelt > 0, filter);
            }

            // The Forester level is passed along so that each extra log felled rolls its own
            // bonus.
            if (lumberjack > 0 && tool.method_31573(class_3489.field_42612) && isLog(state)) {
                breakTree(serverWorld, serverPlayer, pos, state, lumberjack, forester);
            }

            // Without Lumberjack, Foresters Fortune rolls once for the broken log. The chance is
            // the per-level config value times the level, so 0.1 at level 2 gives a 20% chance of
            // one extra item of the log's block.
            if (lumberjack <= 0 && forester > 0 && tool.method_31573(class_3489.field_42612) && isLog(state)) {
                if (serverWorld.field_9229.method_43057() < ModConfig.INSTANCE.forestersFortuneExtraDropChancePerLevel * forester) {
                    InventoryUtil.giveOrDrop(serverPlayer, new class_1799(state.method_26204().method_8389()));
                }
            }

            if (digger > 0 && tool.method_31573(class_3489.field_42615)) {
                giveExtraDrops(serverWorld, serverPlayer, pos, state, blockEntity, tool, digger, filter);
            }
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            tickMagnets();
            tickScans();
        });
    }

    /**
     * Each server tick lowers every request's counter by one. At zero, every living, non-empty
     * item entity near the broken cell is copied to the player, smelted first if requested and
     * passed through the filter. The entity is then discarded so the item is not handed out twice.
     * A request whose player was removed is dropped without collecting anything.
     */
    private static void tickMagnets() {
        Iterator<PendingMagnet> iterator = PENDING_MAGNETS.iterator();
        while (iterator.hasNext()) {
            PendingMagnet pending = iterator.next();
            pending.ticks--;

            if (pending.ticks > 0) {
                continue;
            }

            class_3218 world = pending.world;
            class_3222 player = pending.player;
            if (world == null || player == null || player.method_31481()) {
                iterator.remove();
                continue;
            }

            // The unit box of pos, grown by 2.0 on every side, covers a 5x5x5 block region. Any
            // item in it is taken, not only items from this break.
            List<class_1542> items = world.method_8390(
                    class_1542.class,
                    new class_238(pending.pos).method_1014(2.0),
                    item -> item.method_5805() && !item.method_6983().method_7960()
            );

            for (class_1542 itemEntity : items) {
                class_1799 stack = itemEntity.method_6983().method_7972();
                if (pending.autoSmelt) {
                    stack = InventoryUtil.trySmelt(world, stack);
                }
                InventoryUtil.giveOrDropWithFilter(player, stack, pending.filterLevel);
                itemEntity.method_31472();
            }

            // The request is removed after one collection pass, even if it found no items.
            iterator.remove();
        }
    }

    /**
     * A scan lives for ticksLeft ticks. Particles appear only when ticksLeft is a multiple of 5,
     * and only at positions that still hold the scanned block, so mined blocks stop glowing. With
     * a duration of 100, bursts fire at 100, 95, … 5, which is 20 bursts, and the scan is removed
     * when ticksLeft reaches 0.
     */
    private static void tickScans() {
        Iterator<PendingScan> iterator = PENDING_SCANS.iterator();
        while (iterator.hasNext()) {
            PendingScan scan = iterator.next();

            if (scan.world == null) {
                iterator.remove();
                continue;
            }

            if (scan.ticksLeft <= 0) {
                iterator.remove();
                continue;
            }

            // Highlight matching blocks every 5 ticks while they are still there
            if (scan.ticksLeft % 5 == 0) {
                for (class_2338 pos : scan.positions) {
                    if (scan.world.method_8320(pos).method_26204() == scan.block) {
                        // Particles are centred in each block by adding 0.5 on every axis.
                        scan.world.method_65096(
                                class_2398.field_11207,
                                pos.method_10263() + 0.5,
                                pos.method_10264() + 0.5,
                                pos.method_10260() + 0.5,
                                3,
                                0.35,
                                0.35,
                                0.35,
                                0.01
                        );
                    }
                }
            }

            scan.ticksLeft--;
        }
    }

    /**
     * Candidates are the neighbours of center in a 3x3 square in the x-y plane, plus one more
     * layer on each side along z from level 2. That gives 8 positions at level 1 and 26 at level
     * 2. The area keeps fixed axes whatever face was mined. A candidate is broken only if it
     * passes canBreakExtraBlock and sameMiningCategory. maxBlocks equals the candidate count, so
     * the cap never ends the loop early.
     */
    private static void breakDrillArea(
            class_3218 world,
            class_3222 player,
            class_2338 center,
            class_2680 originalState,
            int level,
            boolean autoSmelt,
            int filterLevel
    ) {
        int radius = 1;
        int depth = level >= 2 ? 1 : 0;

        List<class_2338> positions = new ArrayList<>();

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -depth; z <= depth; z++) {
                    class_2338 target = center.method_10069(x, y, z);
                    // The centre is skipped because the player already broke it.
                    if (target.equals(center)) {
                        continue;
                    }
                    positions.add(target.method_10062());
                }
            }
        }

        int maxBlocks = level >= 2 ? 26 : 8;
        int broken = 0;

        for (class_2338 target : positions) {
            if (broken >= maxBlocks) {
                break;
            }

            class_2680 state = world.method_8320(target);
            if (!canBreakExtraBlock(world, target, state)) {
                continue;
            }

            if (!sameMiningCategory(originalState, state)) {
                continue;
            }

            breakExtraBlock(world, player, target, autoSmelt, filterLevel);
            broken++;
        }
    }

    /**
     * Breadth-first flood fill from the player's log through all 26 neighbours. It queues only
     * logs of exactly the same block as startState, and the visited set stops any position from
     * being queued twice. The start is already air but still seeds the search. Every polled
     * position other than the start is broken without smelting or filtering. The loop stops once
     * maxLogs extra logs are broken, so the starting log is not counted.
     */
    private static void breakTree(
            class_3218 world,
            class_3222 player,
            class_2338 start,
            class_2680 startState,
            int level,
            int foresterLevel
    ) {
        Queue<class_2338> queue = new ArrayDeque<>();
        Set<class_2338> visited = new HashSet<>();

        queue.add(start.method_10062());
        visited.add(start.method_10062());

        int maxLogs = level >= 2
                ? ModConfig.INSTANCE.lumberjackLevel2MaxLogs
                : ModConfig.INSTANCE.lumberjackLevel1MaxLogs;

        int broken = 0;

        while (!queue.isEmpty() && broken < maxLogs) {
            class_2338 current = queue.poll();

            for (class_2338 next : nearTreePositions(current)) {
                if (visited.contains(next)) {
                    continue;
                }
                class_2680 nextState = world.method_8320(next);
                if (!isLog(nextState)) {
                    continue;
                }
                if (!sameBlockFamily(startState, nextState)) {
                    continue;
                }

                visited.add(next.method_10062());
                queue.add(next.method_10062());
            }

            // The starting log was already broken by the player
            if (!current.equals(start)) {
                breakExtraBlock(world, player, current, false, 0);
                broken++;

                // Each extra log rolls its own Forester bonus. The bonus is one item of the
                // starting log's block, not of the block just broken.
                if (foresterLevel > 0 && world.field_9229.method_43057() < ModConfig.INSTANCE.forestersFortuneExtraDropChancePerLevel * foresterLevel) {
                    InventoryUtil.giveOrDrop(player, new class_1799(startState.method_26204().method_8389()));
                }
            }
        }
    }

    /**
     * Rolls once. If the random float exceeds level times the per-level chance, nothing happens,
     * so 0.05 at level 3 gives about a 15% chance. On success the drop list is computed again from
     * the broken state, its stored block entity and the current tool, and copies are given to the
     * player through the filter.
     */
    private static void giveExtraDrops(
            class_3218 world,
            class_3222 player,
            class_2338 pos,
            class_2680 state,
            class_2586 blockEntity,
            class_1799 tool,
            int diggerLevel,
            int filterLevel
    ) {
        double chance = ModConfig.INSTANCE.diggersFortuneExtraDropChancePerLevel * diggerLevel;

        if (world.field_9229.method_43057() > chance) {
            return;
        }

        List<class_1799> drops = class_2248.method_9609(state, world, pos, blockEntity, player, tool);
        for (class_1799 drop : drops) {
            InventoryUtil.giveOrDropWithFilter(player, drop.method_7972(), filterLevel);
        }
    }

    /**
     * Drops are computed before removal, while the state at pos is still the block. The world
     * break is passed false so the world spawns no drops of its own, and the computed drops go
     * straight to the player, smelted if requested and filtered.
     */
    private static void breakExtraBlock(
            class_3218 world,
            class_3222 player,
            class_2338 pos,
            boolean autoSmelt,
            int filterLevel
    ) {
        class_2680 state = world.method_8320(pos);
        class_2586 blockEntity = world.method_8321(pos);
        class_1799 tool = player.method_6047();

        List<class_1799> drops = class_2248.method_9609(state, world, pos, blockEntity, player, tool);

        // The mark is removed in finally even if the break throws. Without that, a later real
        // break at this position would be ignored.
        INTERNAL_BREAKS.add(pos.method_10062());
        try {
            world.method_8651(pos, false, player);
        } finally {
            INTERNAL_BREAKS.remove(pos.method_10062());
        }

        for (class_1799 drop : drops) {
            class_1799 finalDrop = autoSmelt ? InventoryUtil.trySmelt(world, drop.method_7972()) : drop.method_7972();
            InventoryUtil.giveOrDropWithFilter(player, finalDrop, filterLevel);
        }
    }

    /**
     * Level 1 and level 2 use their own radius, and any other level uses the level-3 radius. Every
     * position in the (2r+1)^3 cube is read, so radius 8 means 17^3 = 4913 reads. Matches of the
     * mined block are recorded; the mined position itself is now air and is not recorded. A scan
     * is queued only if at least one match exists.
     */
    private static void addScan(class_3218 world, class_2338 center, class_2680 minedState, int level) {
        int radius = switch (level) {
            case 1 -> ModConfig.INSTANCE.scanLevel1Radius;
            case 2 -> ModConfig.INSTANCE.scanLevel2Radius;
            default -> ModConfig.INSTANCE.scanLevel3Radius;
        };

        List<class_2338> positions = new ArrayList<>();

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    class_2680 state = world.method_8320(pos);
                    if (state.method_26204() == minedState.method_26204()) {
                        positions.add(pos.method_10062());
                    }
                }
            }
        }

        if (!positions.isEmpty()) {
            PENDING_SCANS.add(new PendingScan(world, minedState.method_26204(), positions, ModConfig.INSTANCE.scanDurationTicks));
        }
    }

    /**
     * Rejects air, the block in class_2246.field_9987, and any state whose hardness from
     * method_26214 is negative, which marks an unbreakable block in vanilla.
     */
    private static boolean canBreakExtraBlock(class_3218 world, class_2338 pos, class_2680 state) {
        if (state.method_26215()) {
            return false;
        }
        if (state.method_26204() == class_2246.field_9987) {
            return false;
        }
        if (state.method_26214(world, pos) < 0.0F) {
            return false;
        }
        return true;
    }

    /**
     * Returns the 26 positions around pos, including diagonals, so branches that touch only at an
     * edge or a corner are still followed.
     */
    private static List<class_2338> nearTreePositions(class_2338 pos) {
        List<class_2338> result = new ArrayList<>();

        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    if (x == 0 && y == 0 && z == 0) {
                        continue;
                    }
                    result.add(pos.method_10069(x, y, z));
                }
            }
        }

        return result;
    }

    /**
     * True if the state is in the mod's common ores tag or in any of the eight vanilla block tags
     * listed.
     */
    private static boolean isOre(class_2680 state) {
        return state.method_26164(ModTags.COMMON_ORES)
                || state.method_26164(class_3481.field_29193)
                || state.method_26164(class_3481.field_28988)
                || state.method_26164(class_3481.field_29195)
                || state.method_26164(class_3481.field_23062)
                || state.method_26164(class_3481.field_28990)
                || state.method_26164(class_3481.field_29194)
                || state.method_26164(class_3481.field_28991)
                || state.method_26164(class_3481.field_28989);
    }

    private static boolean isLog(class_2680 state) {
        return state.method_26164(class_3481.field_15475);
    }

    private static boolean sameBlockFamily(class_2680 a, class_2680 b) {
        return a.method_26204() == b.method_26204();
    }

    /**
     * Categories are tested in order: ores first, then three block tags. The first category the
     * original belongs to decides the result. An original in none of them matches only the
     * identical block. Order matters for blocks in several tags; an ore that is also in
     * field_33715 is judged as an ore.
     */
    private static boolean sameMiningCategory(class_2680 original, class_2680 target) {
        if (isOre(original)) {
            return isOre(target);
        }

        if (original.method_26164(class_3481.field_33715)) {
            return target.method_26164(class_3481.field_33715);
        }

        if (original.method_26164(class_3481.field_33716)) {
            return target.method_26164(class_3481.field_33716);
        }

        if (original.method_26164(class_3481.field_33713)) {
            return target.method_26164(class_3481.field_33713);
        }

        return original.method_26204() == target.method_26204();
    }

    /**
     * Accepts stacks in any of four item tags, the same set PingerHandler.isToolNoSword checks.
     */
    private static boolean isMiningTool(class_1799 stack) {
        return stack.method_31573(class_3489.field_42614)
                || stack.method_31573(class_3489.field_42612)
                || stack.method_31573(class_3489.field_42615)
                || stack.method_31573(class_3489.field_42613);
    }

    /**
     * Only ticks changes after creation; tickMagnets lowers it by one each server tick.
     */
    private static final class PendingMagnet {
        private final class_3218 world;
        private final class_3222 player;
        private final class_2338 pos;
        private final boolean autoSmelt;
        private final int filterLevel;
        private int ticks;

        private PendingMagnet(
                class_3218 world,
                class_3222 player,
                class_2338 pos,
                boolean autoSmelt,
                int filterLevel,
                int ticks
        ) {
            this.world = world;
            this.player = player;
            this.pos = pos;
            this.autoSmelt = autoSmelt;
            this.filterLevel = filterLevel;
            this.ticks = ticks;
        }
    }

    /**
     * Only ticksLeft changes after creation; tickScans lowers it by one each server tick.
     */
    private static final class PendingScan {
        private final class_3218 world;
        private final class_2248 block;
        private final List<class_2338> positions;
        private int ticksLeft;

        private PendingScan(
                class_3218 world,
                class_2248 block,
                List<class_2338> positions,
                int ticksLeft
        ) {
            this.world = world;
            this.block = block;
            this.positions = positions;
            this.ticksLeft = ticksLeft;
        }
    }
}
