package de.galvaria.xMasPresents.listeners;

import de.galvaria.xMasPresents.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

	@EventHandler
	public void handlePlayerJoin(PlayerJoinEvent event) {
		
		// Present numbers are 1-based, matching the Presents.<n> keys in presents.yml. Only a
		// number that names no present any more leaves the joining player's list.
		for(int i = 1; i < Main.presentFileManager.getPresentSize() + 1; i++) {
			
			if (Main.presentFileManager.getPresent(i) == null) {
				
				Main.presentFileManager.removePresentFromPlayer(event.getPlayer(), i);
				
			}
			
		}
		
	}
}
