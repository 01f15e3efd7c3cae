package com.pelderex.menu;

import com.pelderex.PeldeRexMod;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.MenuType;

public final class ModMenus {
    /** The client builds an empty 3-row personal safe; slot contents arrive from the server. */
    public static final MenuType<PersonalSafeMenu> PERSONAL_SAFE = Registry.register(
            BuiltInRegistries.MENU,
            Identifier.fromNamespaceAndPath(PeldeRexMod.MOD_ID, "personal_safe"),
            new MenuType<>((containerId, inventory) -> new PersonalSafeMenu(containerId, inventory, 3))
    );

    /** The client needs the safe's position and the view to build the same large safe menu. */
    public static final MenuType<LargeSafeMenu> LARGE_SAFE = Registry.register(
            BuiltInRegistries.MENU,
            Identifier.fromNamespaceAndPath(PeldeRexMod.MOD_ID, "large_safe"),
            new ExtendedScreenHandlerType<LargeSafeMenu, LargeSafeMenu.OpeningData>(LargeSafeMenu::new)
    );

    private ModMenus() {
    }

    public static void initialize() {
    }
}
