// Stand-in for the host: SmeltingRecipe, one input item to a result stack.
package net.minecraft;

public record class_3861(class_1792 input, class_1799 result) {
    public class_1799 method_59998(class_9696 input, class_5455 registries) {
        return result.method_7972();
    }
}
