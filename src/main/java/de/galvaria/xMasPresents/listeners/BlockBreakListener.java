/*
 * Cancels each block break at a registered present location and tells the breaking player why, so
 * a present leaves only through the remove command.
 */
package de.galvaria.xMasPresents.listeners;

import de.galvaria.xMasPresents.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakListener implements Listener {

	@EventHandler
	public void handleBlockBreak(BlockBreakEvent event) {

		if (Main.presentFileManager.checkIfPresent(event.getBlock().getLocation()) == true) {

			event.setCancelled(true);
			event.getPlayer().sendMessage(Main.breakPresentMSG);

		}

	}

}
