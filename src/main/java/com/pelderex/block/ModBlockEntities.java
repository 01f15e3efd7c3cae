/*
 * Registers two block entity types, one for personal safes and one for large safes. Each type
 * accepts the uncolored block plus every dye-colored variant, taken from ModBlocks. Registration
 * runs in the static field initializers, so both types exist as soon as the class is loaded.
 */
package com.pelderex.block;

import com.pelderex.PeldeRexMod;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class ModBlockEntities {
    /**
     * The block array lists the uncolored safe first, then the colored ones in dye order; placing
     * any of these blocks creates this entity type.
     */
    public static final BlockEntityType<PersonalSafeBlockEntity> PERSONAL_SAFE = Registry.register(
            BuiltInRegistries.BLOCK_ENTITY_TYPE,
            Identifier.fromNamespaceAndPath(PeldeRexMod.MOD_ID, "personal_safe"),
            FabricBlockEntityTypeBuilder.create(
                    PersonalSafeBlockEntity::new,
                    ModBlocks.getAllPersonalSafeBlocks()
            ).build()
    );

    public static final BlockEntityType<LargeSafeBlockEntity> LARGE_SAFE = Registry.register(
            BuiltInRegistries.BLOCK_ENTITY_TYPE,
            Identifier.fromNamespaceAndPath(PeldeRexMod.MOD_ID, "large_safe"),
            FabricBlockEntityTypeBuilder.create(
                    LargeSafeBlockEntity::new,
                    ModBlocks.getAllLargeSafeBlocks()
            ).build()
    );

    private ModBlockEntities() {
    }

    /**
     * Has no body; a call only forces the class to load, which runs the registrations above.
     */
    public static void initialize() {
    }
}
