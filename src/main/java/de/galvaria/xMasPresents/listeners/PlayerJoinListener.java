package de.galvaria.xMasPresents.listeners;

import de.galvaria.xMasPresents.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

	@EventHandler
	public void handlePLayerJoin(PlayerJoinEvent event) {
		
		// Present numbers are 1-based, matching the Presents.<n> keys in presents.yml.
		for(int i = 1; i < Main.presentFileManager.getPresentSize() + 1; i++) {
			
			Main.presentFileManager.removePresentFromPlayer(event.getPlayer(), i);
			
		}
		
	}
}
