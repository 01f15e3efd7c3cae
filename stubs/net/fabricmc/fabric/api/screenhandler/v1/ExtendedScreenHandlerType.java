// Stand-in for the Fabric API: a menu type whose client menu is made from opening data.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class ExtendedScreenHandlerType<T extends AbstractContainerMenu, D> extends MenuType<T> {
	private final ExtendedFactory<T, D> factory;

	public ExtendedScreenHandlerType(ExtendedFactory<T, D> factory) {
		// Its menus are made from opening data only.
		super(null);
		this.factory = factory;
	}

	public T create(int containerId, Inventory inventory, D data) {
		return factory.create(containerId, inventory, data);
	}

	public interface ExtendedFactory<T extends AbstractContainerMenu, D> {
		T create(int containerId, Inventory inventory, D data);
	}
}
