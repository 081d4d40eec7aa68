// Stand-in for the host: ServerWorld, holding block states, entities, recipes and the particles it was asked to show.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_3218 extends class_1937 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    /** Each shown particle burst as x, y, z and count. */
    public final List<double[]> particles = new ArrayList<>();
    private final class_1863 recipes = new class_1863();
    private final class_5455 registries = new class_5455();

    public void setBlock(class_2338 pos, class_2248 block) {
        blocks.put(pos, new class_2680(block));
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, new class_2680(class_2246.field_10124));
    }

    public class_2586 method_8321(class_2338 pos) {
        return null;
    }

    /** Sets air and, with drop, spawns the block's drops as item entities at the block. */
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 entity) {
        // Unlike the game's world, which also plays the break effect and scatters drops at a
        // random offset, this drops each stack at the block's exact center and shows no effect.
        class_2680 state = blocks.remove(pos);
        if (state != null && drop) {
            for (class_1799 stack : class_2248.method_9609(state, this, pos, null, entity, null)) {
                spawnItem(stack, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
            }
        }
        return state != null;
    }

    public class_1542 spawnItem(class_1799 stack, double x, double y, double z) {
        class_1542 item = new class_1542(this, x, y, z, stack);
        entities.add(item);
        return item;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && box.contains(entity.x, entity.y, entity.z) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public List<class_1542> items() {
        return entities.stream().filter(class_1542.class::isInstance).map(class_1542.class::cast).toList();
    }

    public class_1863 method_64577() {
        return recipes;
    }

    public class_5455 method_30349() {
        return registries;
    }

    public void method_65096(class_2398 particle, double x, double y, double z, int count,
            double deltaX, double deltaY, double deltaZ, double speed) {
        // Only position and count are kept, and spread and speed are dropped.
        particles.add(new double[] {x, y, z, count});
    }
}
