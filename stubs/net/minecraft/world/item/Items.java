// Stand-in for Minecraft: the vanilla items that the mod names, registered under minecraft:.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Registers only the items listed here, while Minecraft registers every vanilla item.
 */
public final class Items {
	public static final Item AIR = register("air");
	public static final Item COAL = register("coal");
	public static final Item COPPER_INGOT = register("copper_ingot");
	public static final Item IRON_INGOT = register("iron_ingot");
	public static final Item GOLD_INGOT = register("gold_ingot");
	public static final Item NETHERITE_INGOT = register("netherite_ingot");
	public static final Item IRON_BLOCK = register("iron_block");
	public static final Item GOLD_BLOCK = register("gold_block");
	public static final Item DIAMOND_BLOCK = register("diamond_block");
	public static final Item EMERALD_BLOCK = register("emerald_block");
	public static final Item NETHERITE_BLOCK = register("netherite_block");
	public static final Item COPPER_NUGGET = register("copper_nugget");
	public static final Item IRON_NUGGET = register("iron_nugget");
	public static final Item GOLD_NUGGET = register("gold_nugget");
	public static final Item DIAMOND = register("diamond");
	public static final Item EMERALD = register("emerald");
	public static final Item LAPIS_LAZULI = register("lapis_lazuli");
	public static final Item REDSTONE = register("redstone");
	public static final Item QUARTZ = register("quartz");
	public static final Item AMETHYST_SHARD = register("amethyst_shard");
	public static final Item ANCIENT_DEBRIS = register("ancient_debris");
	public static final Item NETHERITE_SCRAP = register("netherite_scrap");
	public static final Item RAW_COPPER = register("raw_copper");
	public static final Item RAW_IRON = register("raw_iron");
	public static final Item RAW_GOLD = register("raw_gold");

	static {
		// Items that the mod finds by id alone.
		for (String block : new String[] {"coal", "copper", "lapis", "redstone", "amethyst", "quartz", "raw_copper", "raw_iron", "raw_gold"}) {
			// Block and ore ids, here and in the fields above, get plain items tied to no block;
			// in Minecraft they are block items for the matching blocks.
			register(block + "_block");
		}
		for (String ore : new String[] {"coal", "copper", "iron", "gold", "redstone", "lapis", "emerald", "diamond"}) {
			register(ore + "_ore");
			register("deepslate_" + ore + "_ore");
		}
		register("nether_gold_ore");
		register("nether_quartz_ore");
	}

	private Items() {
	}

	private static Item register(String path) {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(path));
		return Registry.register(BuiltInRegistries.ITEM, key, new Item(new Item.Properties().setId(key)));
	}
}
