/*
 * Client-side setup that pairs the mod's two safe menu types with their screens and the two safe
 * block entity types with their renderers. Once this runs, an opened safe menu is drawn by the
 * matching screen and each placed safe by its own renderer.
 */
package com.pelderex;

import com.pelderex.block.ModBlockEntities;
import com.pelderex.client.gui.screen.LargeSafeScreen;
import com.pelderex.client.gui.screen.PersonalSafeScreen;
import com.pelderex.client.renderer.blockentity.LargeSafeBlockEntityRenderer;
import com.pelderex.client.renderer.blockentity.PersonalSafeBlockEntityRenderer;
import com.pelderex.menu.ModMenus;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;

public final class PeldeRexClientMod implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Each screen constructor reference is called by the game whenever a menu of that type is
        // opened on the client.
        MenuScreens.register(ModMenus.PERSONAL_SAFE, PersonalSafeScreen::new);
        MenuScreens.register(ModMenus.LARGE_SAFE, LargeSafeScreen::new);
        BlockEntityRenderers.register(ModBlockEntities.PERSONAL_SAFE, PersonalSafeBlockEntityRenderer::new);
        BlockEntityRenderers.register(ModBlockEntities.LARGE_SAFE, LargeSafeBlockEntityRenderer::new);
    }
}
