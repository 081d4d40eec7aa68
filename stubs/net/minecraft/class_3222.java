// Stand-in for the host: ServerPlayerEntity, with the host's own block break and attack.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;

public class class_3222 extends class_1657 {
    private final class_1661 inventory = new class_1661();
    public final List<class_2561> messages = new ArrayList<>();

    public class_3222(class_3218 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    /** The main hand is inventory slot 0. */
    public class_1799 method_6047() {
        return inventory.method_5438(0);
    }

    /**
     * Ignores the hand and always gives the main hand stack; the host gives the offhand stack for
     * the off hand.
     */
    public class_1799 method_5998(class_1268 hand) {
        return method_6047();
    }

    public class_1661 method_31548() {
        return inventory;
    }

    /** Drops the stack as an item entity at the player. */
    public class_1542 method_7328(class_1799 stack, boolean keepOwner) {
        return world.spawnItem(stack, x, y, z);
    }

    public void method_7353(class_2561 text, boolean overlay) {
        messages.add(text);
    }

    /** Removes the block with its drops spawned, then fires the after-break event with the state it had. */
    public void breakBlock(class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        world.method_8651(pos, true, this);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, this, pos, state, null);
    }

    public class_1269 attackBlock(class_2338 pos) {
        return AttackBlockCallback.EVENT.invoker().interact(this, world, class_1268.field_5808, pos, class_2350.field_11036);
    }
}
