// Stand-in for the Bukkit API: a world, made by the stand-in server the first time it is named.
package org.bukkit;

import org.bukkit.block.Block;

public class World {

	private final String name;

	public World(String name) { this.name = name; }

	public String getName() { return name; }

	public Block getBlockAt(int x, int y, int z) { return new Block(new Location(this, x, y, z)); }

	public Spigot spigot() { return new Spigot(); }

	public class Spigot {

		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
				float offsetZ, float speed, int particleCount, int radius) {
			System.out.println("[" + name + "] effect " + effect + " at " + location);
		}

	}

}
