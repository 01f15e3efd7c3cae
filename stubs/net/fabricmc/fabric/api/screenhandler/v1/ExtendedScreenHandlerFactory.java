// Stand-in for the Fabric API: a menu provider that also gives the data that the client menu is made from.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;

public interface ExtendedScreenHandlerFactory<D> extends MenuProvider {
	D getScreenOpeningData(Player player);
}
