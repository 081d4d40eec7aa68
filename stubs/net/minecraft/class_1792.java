// Stand-in for the host: Item, with a name, a max damage (tools, which stack to 1) and its tags.
package net.minecraft;

import java.util.Set;

public class class_1792 {
    final String name;
    final int maxDamage;
    final Set<class_6862<class_1792>> tags;

    @SafeVarargs
    public class_1792(String name, int maxDamage, class_6862<class_1792>... tags) {
        this.name = name;
        this.maxDamage = maxDamage;
        this.tags = Set.of(tags);
    }

    int maxCount() {
        // Only 1 or 64; Minecraft items may also stack to 16.
        return maxDamage > 0 ? 1 : 64;
    }

    @Override
    public String toString() {
        return name;
    }
}
