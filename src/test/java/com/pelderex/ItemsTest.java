/*
 * Tests the key items and the large safe's storage filter in a TestGame: a personal key's id and
 * hotbar check, a large key's first owner, and which items count as valuables. The helpers read an
 * item's tooltip as plain strings and register bare items under chosen ids.
 */
package com.pelderex;

import static org.junit.jupiter.api.Assertions.*;

import com.pelderex.item.LargeSafeKeyItem;
import com.pelderex.item.LargeSafeValueItems;
import com.pelderex.item.ModItems;
import com.pelderex.item.PersonalSafeKeyItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class ItemsTest {
    /**
     * A fresh game for each test; its player is Alice, as the owner line shows.
     */
    private final TestGame game = new TestGame();

    private static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // Only the line sink is passed; the other arguments are null.
        stack.getItem().appendHoverText(stack, null, null, lines::add, null);
        return lines.stream().map(Component::getString).toList();
    }

    private static Item item(String namespace, String path) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(namespace, path));
        // Registers a bare item under the given id, so that namespace and tag rules can be tried
        // on items that no mod here defines.
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(new Item.Properties().setId(key)));
    }

    @Test
    void personalKeyKeepsItsIdAndCountsInTheHotbarOnly() {
        ItemStack key = new ItemStack(ModItems.PERSONAL_SAFE_KEY);
        assertEquals(List.of("Not bound to a safe"), tooltip(key));
        String keyId = PersonalSafeKeyItem.ensureKeyId(key);
        // A second call keeps the first id instead of making a new one.
        assertEquals(keyId, PersonalSafeKeyItem.ensureKeyId(key));
        assertEquals(List.of("Bound to a safe"), tooltip(key));
        // Slot 9 is the first main inventory slot past the hotbar's slots 0 to 8, so a key there
        // does not count.
        game.player.getInventory().setItem(9, key);
        assertFalse(PersonalSafeKeyItem.playerHasKey(game.player, keyId));
        // Slot 8, the last hotbar slot, counts.
        game.player.getInventory().setItem(8, key);
        assertTrue(PersonalSafeKeyItem.playerHasKey(game.player, keyId));
        assertFalse(PersonalSafeKeyItem.playerHasKey(game.player, "other"));
    }

    @Test
    void largeKeyBelongsToItsFirstPlayer() {
        ItemStack key = new ItemStack(ModItems.LARGE_SAFE_KEY);
        String keyId = LargeSafeKeyItem.ensureKeyId(key, game.player);
        // Bob's later call changes neither the id nor the owner, which stays Alice.
        assertEquals(keyId, LargeSafeKeyItem.ensureKeyId(key, new Player(game.level, "Bob")));
        assertEquals(List.of("Bound to a large safe", "Owner: Alice"), tooltip(key));
    }

    @Test
    void largeSafeStoresValuablesOnly() {
        Item ruby = item("gems", "ruby");
        // Tagging ruby into c:gems makes it a valuable, while untagged opal from the same
        // namespace stays out.
        BuiltInRegistries.ITEM.bindTag(TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("c", "gems")), ruby);
        for (Item valuable : List.of(Items.DIAMOND, BuiltInRegistries.ITEM.getValue(Identifier.withDefaultNamespace(
                "deepslate_gold_ore")), item("mineral_extra", "titanio_ingot"), ruby)) {
            assertTrue(LargeSafeValueItems.canStore(new ItemStack(valuable)), valuable.getDescriptionId());
        }
        // A tool and a copper ingot from the same namespace, the large key itself and air are all
        // refused.
        for (Item other : List.of(item("mineral_extra", "titanio_pickaxe"), item("mineral_extra", "copper_ingot"),
                item("gems", "opal"), ModItems.LARGE_SAFE_KEY, Items.AIR)) {
            assertFalse(LargeSafeValueItems.canStore(new ItemStack(other)), other.getDescriptionId());
        }
    }
}
