/*
 * Cross-checks the data files against the Java constants by reflection. Each public ModTags field
 * whose registry equals class_7924.field_41197 must have a JSON file under tags/item/. Each public
 * ModEnchantments field is a registry key whose enchantment JSON must name one of those tags as
 * supported_items.
 */
package ru.pelrolix.funenchantments;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonParser;

import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

import ru.pelrolix.funenchantments.enchant.ModEnchantments;
import ru.pelrolix.funenchantments.tag.ModTags;

class ModDataTest {
    @Test
    void everyEnchantmentHasItsDefinitionNamingATagThatHasItsFile() throws Exception {
        Set<String> itemTags = new HashSet<>();
        for (Field field : ModTags.class.getFields()) {
            class_6862<?> tag = (class_6862<?>) field.get(null);
            if (tag.registry().equals(class_7924.field_41197)) {
                // The id is stored with a leading #, the form in which the enchantment JSON refers
                // to a tag.
                itemTags.add("#" + tag.id());
                assertNotNull(resource(tag.id(), "tags/item/"), tag.id().toString());
            }
        }

        for (Field field : ModEnchantments.class.getFields()) {
            class_2960 id = ((class_5321<?>) field.get(null)).value();
            try (Reader reader = new InputStreamReader(resource(id, "enchantment/").openStream(), StandardCharsets.UTF_8)) {
                String supported = JsonParser.parseReader(reader).getAsJsonObject().get("supported_items").getAsString();
                assertTrue(itemTags.contains(supported), id + " names " + supported);
            }
        }
    }

    private static java.net.URL resource(class_2960 id, String folder) {
        // Looks up data/<namespace>/<folder><path>.json on the class path; a missing file gives
        // null, which the first loop's assertNotNull reports by tag id.
        return ModDataTest.class.getClassLoader().getResource("data/" + id.namespace() + "/" + folder + id.path() + ".json");
    }
}
