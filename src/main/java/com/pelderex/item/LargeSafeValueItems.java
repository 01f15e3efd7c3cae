/*
 * Decides whether an item stack may go into a large safe. canStore tries three sources in turn: a
 * fixed set of vanilla items resolved once when the class loads, a name-based match on items from
 * the mineral_extra namespace, and a list of item tags from this mod's namespace and the shared
 * "c" namespace. A stack passes if any one of them accepts it, and an empty stack never does. All
 * state is static and unchanging, so the class only holds these lookups.
 */
package com.pelderex.item;

import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class LargeSafeValueItems {
   /**
    * This is the mod's own tag, so adding items to it through data packs widens what the safe
    * accepts.
    */
   private static final TagKey<Item> LARGE_SAFE_VALUABLES = TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("caja_fuerte", "large_safe_valuables"));
   /**
    * The broad "c" category tags accept any item that another mod tags as an ingot, nugget, ore,
    * gem, dust or raw material.
    */
   private static final TagKey<Item> COMMON_INGOTS = itemTag("c", "ingots");
   private static final TagKey<Item> COMMON_NUGGETS = itemTag("c", "nuggets");
   private static final TagKey<Item> COMMON_ORES = itemTag("c", "ores");
   private static final TagKey<Item> COMMON_GEMS = itemTag("c", "gems");
   private static final TagKey<Item> COMMON_DUSTS = itemTag("c", "dusts");
   private static final TagKey<Item> COMMON_RAW_MATERIALS = itemTag("c", "raw_materials");
   /**
    * Only these material-specific storage block tags are in the list, not a general storage block
    * tag, so blocks of other materials pass only through some other rule.
    */
   private static final TagKey<Item> COAL_STORAGE_BLOCKS = itemTag("c", "storage_blocks/coal");
   private static final TagKey<Item> COPPER_STORAGE_BLOCKS = itemTag("c", "storage_blocks/copper");
   private static final TagKey<Item> IRON_STORAGE_BLOCKS = itemTag("c", "storage_blocks/iron");
   private static final TagKey<Item> GOLD_STORAGE_BLOCKS = itemTag("c", "storage_blocks/gold");
   private static final TagKey<Item> DIAMOND_STORAGE_BLOCKS = itemTag("c", "storage_blocks/diamond");
   private static final TagKey<Item> EMERALD_STORAGE_BLOCKS = itemTag("c", "storage_blocks/emerald");
   private static final TagKey<Item> LAPIS_STORAGE_BLOCKS = itemTag("c", "storage_blocks/lapis");
   private static final TagKey<Item> REDSTONE_STORAGE_BLOCKS = itemTag("c", "storage_blocks/redstone");
   private static final TagKey<Item> QUARTZ_STORAGE_BLOCKS = itemTag("c", "storage_blocks/quartz");
   private static final TagKey<Item> AMETHYST_STORAGE_BLOCKS = itemTag("c", "storage_blocks/amethyst");
   private static final TagKey<Item> NETHERITE_STORAGE_BLOCKS = itemTag("c", "storage_blocks/netherite");
   private static final TagKey<Item> RAW_COPPER_STORAGE_BLOCKS = itemTag("c", "storage_blocks/raw_copper");
   private static final TagKey<Item> RAW_IRON_STORAGE_BLOCKS = itemTag("c", "storage_blocks/raw_iron");
   private static final TagKey<Item> RAW_GOLD_STORAGE_BLOCKS = itemTag("c", "storage_blocks/raw_gold");
   /**
    * Spanish and English spellings of the same materials each get their own tag, so an item tagged
    * under either spelling matches.
    */
   private static final TagKey<Item> MITRIL_INGOTS = itemTag("c", "ingots/mitril");
   private static final TagKey<Item> TITANIO_INGOTS = itemTag("c", "ingots/titanio");
   private static final TagKey<Item> BISMUTO_INGOTS = itemTag("c", "ingots/bismuto");
   private static final TagKey<Item> BISMUTH_INGOTS = itemTag("c", "ingots/bismuth");
   private static final TagKey<Item> MITRIL_NUGGETS = itemTag("c", "nuggets/mitril");
   private static final TagKey<Item> TITANIO_NUGGETS = itemTag("c", "nuggets/titanio");
   private static final TagKey<Item> MITRIL_ORES = itemTag("c", "ores/mitril");
   private static final TagKey<Item> MITHRIL_ORES = itemTag("c", "ores/mithril");
   private static final TagKey<Item> TITANIO_ORES = itemTag("c", "ores/titanio");
   private static final TagKey<Item> TITANIUM_ORES = itemTag("c", "ores/titanium");
   private static final TagKey<Item> BISMUTO_ORES = itemTag("c", "ores/bismuto");
   private static final TagKey<Item> BISMUTH_ORES = itemTag("c", "ores/bismuth");
   private static final TagKey<Item> MITRIL_RAW_MATERIALS = itemTag("c", "raw_materials/mitril");
   private static final TagKey<Item> TITANIO_RAW_MATERIALS = itemTag("c", "raw_materials/titanio");
   private static final TagKey<Item> BISMUTO_RAW_MATERIALS = itemTag("c", "raw_materials/bismuto");
   private static final TagKey<Item> BISMUTH_RAW_MATERIALS = itemTag("c", "raw_materials/bismuth");
   private static final TagKey<Item> MITRIL_STORAGE_BLOCKS = itemTag("c", "storage_blocks/mitril");
   private static final TagKey<Item> MITHRIL_STORAGE_BLOCKS = itemTag("c", "storage_blocks/mithril");
   private static final TagKey<Item> TITANIO_STORAGE_BLOCKS = itemTag("c", "storage_blocks/titanio");
   private static final TagKey<Item> TITANIUM_STORAGE_BLOCKS = itemTag("c", "storage_blocks/titanium");
   private static final TagKey<Item> BISMUTO_STORAGE_BLOCKS = itemTag("c", "storage_blocks/bismuto");
   private static final TagKey<Item> BISMUTH_STORAGE_BLOCKS = itemTag("c", "storage_blocks/bismuth");
   /**
    * canStore checks these tags in this order and stops at the first tag the stack belongs to. Tag
    * membership comes from loaded data, so a tag that nothing fills matches no item.
    */
   private static final List<TagKey<Item>> VALUE_TAGS = List.of(
      LARGE_SAFE_VALUABLES,
      COMMON_INGOTS,
      COMMON_NUGGETS,
      COMMON_ORES,
      COMMON_GEMS,
      COMMON_DUSTS,
      COMMON_RAW_MATERIALS,
      COAL_STORAGE_BLOCKS,
      COPPER_STORAGE_BLOCKS,
      IRON_STORAGE_BLOCKS,
      GOLD_STORAGE_BLOCKS,
      DIAMOND_STORAGE_BLOCKS,
      EMERALD_STORAGE_BLOCKS,
      LAPIS_STORAGE_BLOCKS,
      REDSTONE_STORAGE_BLOCKS,
      QUARTZ_STORAGE_BLOCKS,
      AMETHYST_STORAGE_BLOCKS,
      NETHERITE_STORAGE_BLOCKS,
      RAW_COPPER_STORAGE_BLOCKS,
      RAW_IRON_STORAGE_BLOCKS,
      RAW_GOLD_STORAGE_BLOCKS,
      MITRIL_INGOTS,
      TITANIO_INGOTS,
      BISMUTO_INGOTS,
      BISMUTH_INGOTS,
      MITRIL_NUGGETS,
      TITANIO_NUGGETS,
      MITRIL_ORES,
      MITHRIL_ORES,
      TITANIO_ORES,
      TITANIUM_ORES,
      BISMUTO_ORES,
      BISMUTH_ORES,
      MITRIL_RAW_MATERIALS,
      TITANIO_RAW_MATERIALS,
      BISMUTO_RAW_MATERIALS,
      BISMUTH_RAW_MATERIALS,
      MITRIL_STORAGE_BLOCKS,
      MITHRIL_STORAGE_BLOCKS,
      TITANIO_STORAGE_BLOCKS,
      TITANIUM_STORAGE_BLOCKS,
      BISMUTO_STORAGE_BLOCKS,
      BISMUTH_STORAGE_BLOCKS
   );
   /**
    * Vanilla items accepted by identity. Entries without an Items constant here are looked up by
    * path in the default namespace. Set.of throws on duplicate elements, so each item may appear
    * only once, or class initialization fails.
    */
   private static final Set<Item> VALUE_ITEMS = Set.of(
      Items.COAL,
      Items.COPPER_INGOT,
      Items.IRON_INGOT,
      Items.GOLD_INGOT,
      Items.NETHERITE_INGOT,
      vanillaItem("coal_block"),
      vanillaItem("copper_block"),
      Items.IRON_BLOCK,
      Items.GOLD_BLOCK,
      vanillaItem("lapis_block"),
      vanillaItem("redstone_block"),
      Items.DIAMOND_BLOCK,
      Items.EMERALD_BLOCK,
      vanillaItem("amethyst_block"),
      vanillaItem("quartz_block"),
      Items.NETHERITE_BLOCK,
      vanillaItem("raw_copper_block"),
      vanillaItem("raw_iron_block"),
      vanillaItem("raw_gold_block"),
      Items.COPPER_NUGGET,
      Items.IRON_NUGGET,
      Items.GOLD_NUGGET,
      Items.DIAMOND,
      Items.EMERALD,
      Items.LAPIS_LAZULI,
      Items.REDSTONE,
      Items.QUARTZ,
      Items.AMETHYST_SHARD,
      vanillaItem("coal_ore"),
      vanillaItem("deepslate_coal_ore"),
      vanillaItem("copper_ore"),
      vanillaItem("deepslate_copper_ore"),
      vanillaItem("iron_ore"),
      vanillaItem("deepslate_iron_ore"),
      vanillaItem("gold_ore"),
      vanillaItem("deepslate_gold_ore"),
      vanillaItem("redstone_ore"),
      vanillaItem("deepslate_redstone_ore"),
      vanillaItem("lapis_ore"),
      vanillaItem("deepslate_lapis_ore"),
      vanillaItem("emerald_ore"),
      vanillaItem("deepslate_emerald_ore"),
      vanillaItem("diamond_ore"),
      vanillaItem("deepslate_diamond_ore"),
      vanillaItem("nether_gold_ore"),
      vanillaItem("nether_quartz_ore"),
      Items.ANCIENT_DEBRIS,
      Items.NETHERITE_SCRAP,
      Items.RAW_COPPER,
      Items.RAW_IRON,
      Items.RAW_GOLD
   );

   private LargeSafeValueItems() {
   }

   /**
    * Resolves a path such as "coal_block" in the default "minecraft" namespace through the
    * built-in item registry. It is called only while VALUE_ITEMS is being initialized.
    */
   private static Item vanillaItem(String path) {
      return BuiltInRegistries.ITEM.getValue(Identifier.withDefaultNamespace(path));
   }

   /**
    * The set lookup and the name check run first, then the tag list is scanned until a match is
    * found. Example: raw iron is found in VALUE_ITEMS and returns true with no tag checks, while
    * an item tagged only c:gems passes at the fifth tag.
    */
   public static boolean canStore(ItemStack stack) {
      // An empty stack is rejected before any lookup.
      if (stack.isEmpty()) {
         return false;
      } else if (VALUE_ITEMS.contains(stack.getItem()) || isSupportedModValuePart(stack)) {
         return true;
      } else {
         for (TagKey<Item> tag : VALUE_TAGS) {
            if (stack.is(tag)) {
               return true;
            }
         }

         return false;
      }
   }

   /**
    * Builds an item tag key from a namespace and path. The key only names the tag, and membership
    * is resolved each time a stack is tested.
    */
   private static TagKey<Item> itemTag(String namespace, String path) {
      return TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(namespace, path));
   }

   // Accepts mineral_extra items whose path names a supported material and a material form.
   private static boolean isSupportedModValuePart(ItemStack stack) {
      // The registry key gives the item's namespace and path: for example,
      // "mineral_extra:titanio_ingot" has the path "titanio_ingot".
      Identifier id = BuiltInRegistries.ITEM.getKey(stack.getItem());
      String path = id.getPath();
      // Items from any other namespace fail here, whatever their path.
      if (!id.getNamespace().equals("mineral_extra")) {
         return false;
      } else if (!hasSupportedMaterialName(path)) {
         return false;
      } else {
         // These are plain substring tests, so a form word anywhere in the path counts. Example:
         // "titanio_ingot" contains "titanio" and "ingot" and passes, while "titanio_sword" names
         // the material but no listed form and fails. English and Spanish words for the forms are
         // both listed.
         return path.contains("ingot")
            || path.contains("nugget")
            || path.contains("ore")
            || path.contains("mena")
            || path.contains("block")
            || path.contains("bloque")
            || path.contains("fragment")
            || path.contains("raw")
            || path.contains("bruto")
            || path.contains("scrap")
            || path.contains("dust")
            || path.contains("piece")
            || path.contains("pedazo")
            || path.contains("sheet")
            || path.contains("plate")
            || path.contains("lamina")
            || path.contains("laminated")
            || path.contains("laminado")
            || path.contains("pure")
            || path.contains("puro")
            || path.contains("chunk")
            || path.contains("trozo");
      }
   }

   /**
    * Substring tests over both spellings of each material. The caller checks the namespace before
    * this runs.
    */
   private static boolean hasSupportedMaterialName(String path) {
      return path.contains("mitril")
         || path.contains("mithril")
         || path.contains("titanio")
         || path.contains("titanium")
         || path.contains("bismuto")
         || path.contains("bismuth");
   }
}
