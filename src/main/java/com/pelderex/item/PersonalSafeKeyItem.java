/*
 * Gives personal safe keys a random identifier stored in the stack's custom data, and checks
 * whether a player carries a key with a given identifier. ensureKeyId assigns the identifier once
 * and keeps it after that. playerHasKey compares each stored value with the one the caller
 * supplies.
 */
package com.pelderex.item;

import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.TooltipDisplay;

public class PersonalSafeKeyItem extends Item {
   private static final String KEY_ID_TAG = "PersonalSafeKeyId";

   public PersonalSafeKeyItem(Item.Properties properties) {
      super(properties);
   }

   /**
    * Returns empty when the stack has no custom data or no key tag, and reads from a copy of the
    * tag.
    */
   public static Optional<String> getKeyId(ItemStack stack) {
      CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
      if (customData != null && !customData.isEmpty()) {
         return customData.copyTag().getString(KEY_ID_TAG);
      } else {
         return Optional.empty();
      }
   }

   /**
    * An existing non-blank ID is returned unchanged, so calling this again never rekeys a stack.
    * Otherwise a fresh random UUID string is written and returned.
    */
   public static String ensureKeyId(ItemStack stack) {
      Optional<String> existingKeyId = getKeyId(stack);
      if (existingKeyId.isPresent() && !existingKeyId.get().isBlank()) {
         return existingKeyId.get();
      } else {
         String keyId = UUID.randomUUID().toString();
         CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putString(KEY_ID_TAG, keyId));
         return keyId;
      }
   }

   public static boolean playerHasKey(Player player, String keyId) {
      // A null or blank ID returns false without scanning the inventory.
      if (keyId != null && !keyId.isBlank()) {
         Inventory inventory = player.getInventory();

         // Only the hotbar slots are searched for a matching key.
         for (int slot = 0; slot < Inventory.getSelectionSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            // Both the exact item and an equal key ID are required, so a large safe key or master
            // key in one of these slots never matches.
            if (stack.getItem() == ModItems.PERSONAL_SAFE_KEY && getKeyId(stack).filter(keyId::equals).isPresent()) {
               return true;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipConsumer, TooltipFlag tooltipFlag) {
      // The assigned text appears whenever a key ID tag exists, even a blank one.
      Component text = getKeyId(stack).isPresent()
         ? Component.translatable("item.caja_fuerte.personal_safe_key.assigned")
         : Component.translatable("item.caja_fuerte.personal_safe_key.unassigned");
      tooltipConsumer.accept(text.copy().withStyle(ChatFormatting.GRAY));
   }
}
