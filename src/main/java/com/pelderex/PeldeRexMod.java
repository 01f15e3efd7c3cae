/*
 * Common entry point that loads the mod's registration classes in a fixed order and then logs one
 * startup line.
 */
package com.pelderex;

import com.pelderex.block.ModBlockEntities;
import com.pelderex.block.ModBlocks;
import com.pelderex.item.ModCreativeTabs;
import com.pelderex.item.ModItems;
import com.pelderex.menu.ModMenus;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PeldeRexMod implements ModInitializer {
    /**
     * Used as the namespace of every identifier registered in the shown code and as the logger's
     * name.
     */
    public static final String MOD_ID = "caja_fuerte";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModItems.initialize();
        ModMenus.initialize();
        // These initialize methods have empty bodies, so calling them only loads the class and
        // runs its static registrations; ModBlocks comes first because ModBlockEntities reads its
        // block arrays.
        ModBlocks.initialize();
        ModBlockEntities.initialize();
        ModCreativeTabs.initialize();

        LOGGER.info("Caja Fuerte iniciado.");
    }
}
