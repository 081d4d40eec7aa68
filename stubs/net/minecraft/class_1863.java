// Stand-in for the host: the server's recipe manager, holding smelting recipes only.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class class_1863 {
    private final List<class_3861> smelting = new ArrayList<>();

    public void add(class_3861 recipe) {
        smelting.add(recipe);
    }

    @SuppressWarnings("unchecked")
    public <T> Optional<class_8786<T>> method_8132(class_3956<T> type, class_9696 input, class_3218 world) {
        return smelting.stream()
                .filter(recipe -> input.stack().method_31574(recipe.input()))
                .findFirst()
                .map(recipe -> new class_8786<>((T) recipe));
    }
}
