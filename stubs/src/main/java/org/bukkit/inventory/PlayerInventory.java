// Stand-in for the Bukkit API: a player's inventory; an added item is printed as [NAME] item: ITEM.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class PlayerInventory {

	private final Player player;

	public PlayerInventory(Player player) { this.player = player; }

	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			player.sendMessage("item: " + item);
		}
	}

}
