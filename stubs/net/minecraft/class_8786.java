// Stand-in for the host: RecipeEntry, holding its recipe.
package net.minecraft;

public record class_8786<T>(T comp_1933) {
}
