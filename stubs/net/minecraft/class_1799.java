// Stand-in for the host: ItemStack, an item with a count, a damage and its enchantment levels.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(new class_1792("air", 0), 0);

    private final class_1792 item;
    private int count;
    private int damage;
    final Map<class_6880<class_1887>, Integer> enchantments = new LinkedHashMap<>();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Only the count decides here, while Minecraft's stack also treats an air item as empty.
     */
    public boolean method_7960() {
        return count <= 0;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public int method_7947() {
        return count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return item.tags.contains(tag);
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public boolean method_7963() {
        return item.maxDamage > 0;
    }

    public int method_7936() {
        return item.maxDamage;
    }

    public int method_7919() {
        return damage;
    }

    /**
     * The damage is stored unclamped here, while Minecraft clamps it between zero and the max
     * damage.
     */
    public void setDamage(int damage) {
        this.damage = damage;
    }

    public class_1799 enchant(class_5321<class_1887> enchantment, int level) {
        enchantments.put(new class_6880<>(enchantment), level);
        return this;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
