/*
 * Passes each right-click on a stored present block, with the clicking player, to the file
 * manager's presentFounded, which does the rest of a find.
 */
package de.galvaria.xMasPresents.listeners;

import de.galvaria.xMasPresents.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class InteractListener implements Listener {

	/**
	 * The action is tested first, so getClickedBlock is read only on block right-clicks.
	 */
	@EventHandler
	public void handleInteract(PlayerInteractEvent event) {

		// A right-click on a registered block finds the present.
		if (event.getAction() == Action.RIGHT_CLICK_BLOCK
				&& Main.presentFileManager.checkIfPresent(event.getClickedBlock().getLocation()) == true) {

			Main.presentFileManager.presentFounded(event.getClickedBlock().getLocation(), event.getPlayer());

		}

	}

}
