// Stand-in for the host: Block, with its item, hardness and tags; its single state is class_2680.
package net.minecraft;

import java.util.List;
import java.util.Set;

public class class_2248 {
    private final class_1792 item;
    final float hardness;
    final Set<class_6862<class_2248>> tags;

    @SafeVarargs
    public class_2248(String name, float hardness, class_6862<class_2248>... tags) {
        this.item = new class_1792(name, 0);
        this.hardness = hardness;
        this.tags = Set.of(tags);
    }

    public class_1792 method_8389() {
        return item;
    }

    /** The block's drops: one stack of its item, none for air. */
    public static List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity,
            class_1297 entity, class_1799 tool) {
        // Always one stack of the block's own item, ignoring tool and loot tables, which decide
        // the host's drops.
        return state.method_26215() ? List.of() : List.of(new class_1799(state.method_26204().item));
    }
}
