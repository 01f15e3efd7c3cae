package com.pelderex.item;

import com.pelderex.PeldeRexMod;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public final class ModItems {
   public static final PersonalSafeKeyItem PERSONAL_SAFE_KEY = register("personal_safe_key", PersonalSafeKeyItem::new);
   public static final LargeSafeKeyItem LARGE_SAFE_KEY = register("large_safe_key", LargeSafeKeyItem::new);
   public static final Item MASTER_UNLOCK_KEY = register("master_unlock_key", Item::new);

   private ModItems() {
   }

   private static <T extends Item> T register(String name, Function<Item.Properties, T> itemFactory) {
      ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(PeldeRexMod.MOD_ID, name));
      // setId runs before the factory, as for the block items, so the item knows its key.
      return Registry.register(BuiltInRegistries.ITEM, itemKey, itemFactory.apply(new Item.Properties().setId(itemKey)));
   }

   /**
    * Empty on purpose. Calling it loads the class and runs the registrations above.
    */
   public static void initialize() {
   }
}
