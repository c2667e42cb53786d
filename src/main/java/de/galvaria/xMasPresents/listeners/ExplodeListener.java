/*
 * When an explosion would destroy a present, cancels the whole blast and breaks every other listed
 * block itself. The surroundings still fall as drops while presents stay in place.
 */
package de.galvaria.xMasPresents.listeners;

import de.galvaria.xMasPresents.main.Main;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

public class ExplodeListener implements Listener {

	@EventHandler
	public void handleExplode(EntityExplodeEvent event) {

		// Presents are numbered from 1 up to the stored count.
		for (int i = 1; i < Main.presentFileManager.getPresentSize() + 1; i++) {

			if (event.blockList().contains(Main.presentFileManager.getPresent(i).getBlock())) {

				event.setCancelled(true);

				for (Block block : event.blockList()) {

					if (!Main.presentFileManager.checkIfPresent(block.getLocation())) {

						block.breakNaturally();

					}

				}

			}

		}

	}

}
