// Stand-in for the Bukkit API: the block at a location.
package org.bukkit.block;

import org.bukkit.Location;

public class Block {

	private final Location location;

	public Block(Location location) { this.location = location; }

	public Location getLocation() { return location; }

	/**
	 * Only prints; a real block turns to air and drops its items.
	 */
	public boolean breakNaturally() {
		System.out.println("[" + location.getWorld().getName() + "] block " + location + " broken");
		return true;
	}

	@Override
	public boolean equals(Object other) { return other instanceof Block && location.equals(((Block) other).location); }

	@Override
	public int hashCode() { return location.hashCode(); }

}
