/*
 * Registers the mod's creative tab while the class initializes and fills it with the safe keys and
 * safe blocks. The tab exists once the static fields have run, which happens when initialize() or
 * any other static member is first used.
 */
package com.pelderex.item;

import com.pelderex.block.LargeSafeBlock;
import com.pelderex.block.ModBlocks;
import com.pelderex.block.PersonalSafeBlock;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public final class ModCreativeTabs {
   public static final ResourceKey<CreativeModeTab> CAJA_FUERTE_KEY = ResourceKey.create(
      Registries.CREATIVE_MODE_TAB, Identifier.fromNamespaceAndPath("caja_fuerte", "caja_fuerte")
   );
   /**
    * Registration happens once, as part of static field initialization. The icon is a supplier, so
    * the large safe item stack is built only when it is requested.
    */
   public static final CreativeModeTab CAJA_FUERTE = Registry.register(
      BuiltInRegistries.CREATIVE_MODE_TAB,
      CAJA_FUERTE_KEY,
      FabricCreativeModeTab.builder()
         .title(Component.translatable("itemGroup.caja_fuerte.caja_fuerte"))
         .icon(() -> new ItemStack(ModBlocks.LARGE_SAFE))
         .displayItems((parameters, output) -> {
            // Fixed display order: the three keys, then the plain personal safe and its colored
            // variants, then the plain large safe and its colored variants.
            output.accept(ModItems.PERSONAL_SAFE_KEY);
            output.accept(ModItems.LARGE_SAFE_KEY);
            output.accept(ModItems.MASTER_UNLOCK_KEY);
            output.accept(ModBlocks.PERSONAL_SAFE);

            for (PersonalSafeBlock block : ModBlocks.getColoredPersonalSafes()) {
               output.accept(block);
            }

            output.accept(ModBlocks.LARGE_SAFE);

            for (LargeSafeBlock block : ModBlocks.getColoredLargeSafes()) {
               output.accept(block);
            }
         })
         .build()
   );

   private ModCreativeTabs() {
   }

   /**
    * Has no body. Calling it loads and initializes the class, which runs the tab registration
    * above.
    */
   public static void initialize() {
   }
}
