/*
 * Creates and registers every safe block together with a block item under the same id: for each of
 * the two safe kinds, one uncolored block and one per dye color. Static fields initialize in
 * declaration order, so each uncolored block is registered before its colored map is filled.
 * ModBlockEntities collects all variants through the array getters. Color lookups return the
 * uncolored block when given null.
 */
package com.pelderex.block;

import com.pelderex.PeldeRexMod;
import com.pelderex.item.LargeSafeBlockItem;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.PushReaction;

public final class ModBlocks {
    /**
     * A null color marks the uncolored variant, and getPersonalSafe maps a null color back to this
     * field.
     */
    public static final PersonalSafeBlock PERSONAL_SAFE = registerPersonalSafe("personal_safe", null);
    /**
     * LinkedHashMap keeps DyeColor.values() order, which fixes the order of the value views and
     * the arrays built below.
     */
    public static final Map<DyeColor, PersonalSafeBlock> COLORED_PERSONAL_SAFES = registerColoredPersonalSafes();
    public static final LargeSafeBlock LARGE_SAFE = registerLargeSafe("large_safe", null);
    public static final Map<DyeColor, LargeSafeBlock> COLORED_LARGE_SAFES = registerColoredLargeSafes();

    private ModBlocks() {
    }

    public static PersonalSafeBlock getPersonalSafe(DyeColor color) {
        if (color == null) {
            return PERSONAL_SAFE;
        }

        // The map holds an entry for every DyeColor, so any non-null color finds a block here.
        return COLORED_PERSONAL_SAFES.get(color);
    }

    public static Collection<PersonalSafeBlock> getColoredPersonalSafes() {
        return COLORED_PERSONAL_SAFES.values();
    }

    public static LargeSafeBlock getLargeSafe(DyeColor color) {
        if (color == null) {
            return LARGE_SAFE;
        }

        return COLORED_LARGE_SAFES.get(color);
    }

    public static Collection<LargeSafeBlock> getColoredLargeSafes() {
        return COLORED_LARGE_SAFES.values();
    }

    public static Block[] getAllPersonalSafeBlocks() {
        // Size is the color count plus one for the uncolored safe; with 16 colors this gives 17
        // slots, the uncolored safe at index 0 and colored ones at 1 to 16 in map order.
        Block[] blocks = new Block[COLORED_PERSONAL_SAFES.size() + 1];
        blocks[0] = PERSONAL_SAFE;

        int index = 1;
        for (PersonalSafeBlock block : COLORED_PERSONAL_SAFES.values()) {
            blocks[index++] = block;
        }

        return blocks;
    }

    public static Block[] getAllLargeSafeBlocks() {
        Block[] blocks = new Block[COLORED_LARGE_SAFES.size() + 1];
        blocks[0] = LARGE_SAFE;

        int index = 1;
        for (LargeSafeBlock block : COLORED_LARGE_SAFES.values()) {
            blocks[index++] = block;
        }

        return blocks;
    }

    private static Map<DyeColor, PersonalSafeBlock> registerColoredPersonalSafes() {
        Map<DyeColor, PersonalSafeBlock> safes = new LinkedHashMap<>();

        for (DyeColor color : DyeColor.values()) {
            // The registry path joins the color's name with the kind, e.g. red gives
            // "red_personal_safe".
            safes.put(color, registerPersonalSafe(color.getName() + "_personal_safe", color));
        }

        return safes;
    }

    private static Map<DyeColor, LargeSafeBlock> registerColoredLargeSafes() {
        Map<DyeColor, LargeSafeBlock> safes = new LinkedHashMap<>();

        for (DyeColor color : DyeColor.values()) {
            safes.put(color, registerLargeSafe(color.getName() + "_large_safe", color));
        }

        return safes;
    }

    private static PersonalSafeBlock registerPersonalSafe(String name, DyeColor color) {
        return registerBlock(
                name,
                properties -> new PersonalSafeBlock(color, properties),
                BlockBehaviour.Properties.of()
                        .strength(5.0F, 3_600_000.0F)
                        .pushReaction(PushReaction.BLOCK)
                        .sound(SoundType.METAL)
                        .noOcclusion()
        );
    }

    /**
     * Unlike the personal safe, this kind is harder (7.0), keeps occlusion and uses
     * LargeSafeBlockItem instead of a plain BlockItem.
     */
    private static LargeSafeBlock registerLargeSafe(String name, DyeColor color) {
        return registerBlock(
                name,
                properties -> new LargeSafeBlock(color, properties),
                LargeSafeBlockItem::new,
                BlockBehaviour.Properties.of()
                        .strength(7.0F, 3_600_000.0F)
                        .pushReaction(PushReaction.BLOCK)
                        .sound(SoundType.METAL)
        );
    }

    private static <T extends Block> T registerBlock(
            String name,
            Function<BlockBehaviour.Properties, T> blockFactory,
            BlockBehaviour.Properties properties
    ) {
        // Convenience overload that falls back to a plain BlockItem for the item form.
        return registerBlock(name, blockFactory, BlockItem::new, properties);
    }

    private static <T extends Block> T registerBlock(
            String name,
            Function<BlockBehaviour.Properties, T> blockFactory,
            BiFunction<T, Item.Properties, Item> itemFactory,
            BlockBehaviour.Properties properties
    ) {
        // The block key uses the mod namespace and the given name; registerBlockItem builds an
        // item key with the same path, so the item id equals the block id.
        ResourceKey<Block> blockKey = ResourceKey.create(
                Registries.BLOCK,
                Identifier.fromNamespaceAndPath(PeldeRexMod.MOD_ID, name)
        );

        // setId attaches the key to the properties before the factory builds the block, so the
        // constructor receives properties that already carry the id.
        T block = blockFactory.apply(properties.setId(blockKey));
        Registry.register(BuiltInRegistries.BLOCK, blockKey, block);
        // Registered right after its block, so every block created through this method has an item
        // of the same name.
        registerBlockItem(name, block, itemFactory);
        return block;
    }

    private static <T extends Block> void registerBlockItem(
            String name,
            T block,
            BiFunction<T, Item.Properties, Item> itemFactory
    ) {
        ResourceKey<Item> itemKey = ResourceKey.create(
                Registries.ITEM,
                Identifier.fromNamespaceAndPath(PeldeRexMod.MOD_ID, name)
        );

        // The item factory gets the block and fresh item properties that already carry the item
        // key.
        Item item = itemFactory.apply(block, new Item.Properties().setId(itemKey));
        Registry.register(BuiltInRegistries.ITEM, itemKey, item);
    }

    /**
     * Has no body; calling it loads the class, which registers every block and item through the
     * static fields above.
     */
    public static void initialize() {
    }
}
