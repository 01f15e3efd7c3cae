/*
 * Stores and reads a large safe key's identity in the stack's custom data component: a key ID,
 * plus the UUID and display name of the player who first received the key. ensureKeyId is the only
 * writer. The getters read a copy of the tag and return empty, or an empty name, when nothing is
 * stored. The tooltip and the type checks build on those reads.
 */
package com.pelderex.item;

import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.TooltipDisplay;

public class LargeSafeKeyItem extends Item {
   /**
    * These are the names of the three values inside the custom data compound, and every reader and
    * ensureKeyId must use the same names.
    */
   private static final String KEY_ID_TAG = "LargeSafeKeyId";
   private static final String OWNER_ID_TAG = "LargeSafeKeyOwnerId";
   private static final String OWNER_NAME_TAG = "LargeSafeKeyOwnerName";

   public LargeSafeKeyItem(Item.Properties properties) {
      super(properties);
   }

   public static Optional<String> getKeyId(ItemStack stack) {
      return getCustomString(stack, KEY_ID_TAG);
   }

   /**
    * A stored owner string that is not a valid UUID yields empty instead of throwing.
    */
   public static Optional<UUID> getOwnerUuid(ItemStack stack) {
      return getCustomString(stack, OWNER_ID_TAG).flatMap(LargeSafeKeyItem::parseUuid);
   }

   public static String getOwnerName(ItemStack stack) {
      return getCustomString(stack, OWNER_NAME_TAG).orElse("");
   }

   /**
    * Reuses a non-blank stored ID or makes a random UUID string, then writes the ID back every
    * time. Owner UUID and name are filled in only while they are blank, so the first player passed
    * here stays the owner on later calls. Returns the ID that was written.
    */
   public static String ensureKeyId(ItemStack stack, Player owner) {
      String keyId = getKeyId(stack).filter(value -> !value.isBlank()).orElseGet(() -> UUID.randomUUID().toString());
      CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
         tag.putString(KEY_ID_TAG, keyId);
         if (getStringOrBlank(tag, OWNER_ID_TAG).isBlank()) {
            tag.putString(OWNER_ID_TAG, owner.getUUID().toString());
         }

         if (getStringOrBlank(tag, OWNER_NAME_TAG).isBlank()) {
            tag.putString(OWNER_NAME_TAG, owner.getPlainTextName());
         }
      });
      return keyId;
   }

   public static boolean isLargeSafeKey(ItemStack stack) {
      // Compares item identity with the registered instance, so only stacks of exactly this item
      // match.
      return stack.getItem() == ModItems.LARGE_SAFE_KEY;
   }

   public static boolean isMasterUnlockKey(ItemStack stack) {
      return stack.getItem() == ModItems.MASTER_UNLOCK_KEY;
   }

   public static boolean isSecurityKey(ItemStack stack) {
      return isLargeSafeKey(stack) || isMasterUnlockKey(stack);
   }

   public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipConsumer, TooltipFlag tooltipFlag) {
      // The assigned text is chosen whenever a key ID tag exists at all. The owner line below is
      // added only for a non-blank name.
      Component state = getKeyId(stack).isPresent()
         ? Component.translatable("item.caja_fuerte.large_safe_key.assigned")
         : Component.translatable("item.caja_fuerte.large_safe_key.unassigned");
      tooltipConsumer.accept(state.copy().withStyle(ChatFormatting.GRAY));
      String ownerName = getOwnerName(stack);
      if (!ownerName.isBlank()) {
         tooltipConsumer.accept(Component.translatable("item.caja_fuerte.large_safe_key.owner", ownerName).withStyle(ChatFormatting.DARK_GRAY));
      }
   }

   private static Optional<String> getCustomString(ItemStack stack, String key) {
      CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
      // A missing or empty component returns empty without copying the tag.
      if (customData != null && !customData.isEmpty()) {
         return customData.copyTag().getString(key);
      } else {
         return Optional.empty();
      }
   }

   private static String getStringOrBlank(CompoundTag tag, String key) {
      return tag.getString(key).orElse("");
   }

   private static Optional<UUID> parseUuid(String value) {
      try {
         return Optional.of(UUID.fromString(value));
      } catch (IllegalArgumentException ignored) {
         return Optional.empty();
      }
   }
}
