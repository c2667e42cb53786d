// Stand-in for the Bukkit API: an online player; what the player sees is printed as [NAME] TEXT.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {

	private final Location location;
	private Block target;

	public Player(String name, boolean op, Location location) {
		super(name, op);
		this.location = location;
		target = location.getBlock();
	}

	public void lookAt(Block block) { target = block; }

	/**
	 * Ignores both arguments and returns the block last given to lookAt, where Bukkit traces the
	 * player's line of sight.
	 */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) { return target; }

	public Location getLocation() { return location; }

	public PlayerInventory getInventory() { return new PlayerInventory(this); }

	@Override
	public void sendMessage(String message) { System.out.println("[" + getName() + "] " + message); }

	public void sendTitle(String title, String subtitle) { sendMessage("title: " + title + " | " + subtitle); }

	public void playSound(Location location, Sound sound, float volume, float pitch) { sendMessage("sound: " + sound); }

}
