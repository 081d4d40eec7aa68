// Stand-in for the host: PlayerInventory, 36 slots; slot 0 is the main hand.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    private final List<class_1799> slots = new ArrayList<>(Collections.nCopies(36, class_1799.EMPTY));

    /** Fills matching stacks up to their max count, then empty slots, shrinking the stack; true when all of it went in. */
    public boolean method_7394(class_1799 stack) {
        for (boolean emptySlots : new boolean[] {false, true}) {
            for (int i = 0; i < slots.size() && !stack.method_7960(); i++) {
                class_1799 slot = slots.get(i);
                if (emptySlots != slot.method_7960() || !emptySlots && !slot.method_31574(stack.method_7909())) {
                    continue;
                }
                if (emptySlots) {
                    slot = stack.method_7972();
                    slot.method_7939(0);
                    slots.set(i, slot);
                }
                int moved = Math.min(stack.method_7947(), stack.method_7909().maxCount() - slot.method_7947());
                slot.method_7939(slot.method_7947() + moved);
                stack.method_7939(stack.method_7947() - moved);
            }
        }
        return stack.method_7960();
    }

    /**
     * 36 here; Minecraft's player inventory size also counts four armour slots and the offhand.
     */
    public int method_5439() {
        return slots.size();
    }

    public class_1799 method_5438(int slot) {
        return slots.get(slot);
    }

    public class_1799 method_5441(int slot) {
        return slots.set(slot, class_1799.EMPTY);
    }

    public void setStack(int slot, class_1799 stack) {
        slots.set(slot, stack);
    }
}
