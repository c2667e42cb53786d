// Stand-in for the Bukkit API: the world effects that the plugin plays.
package org.bukkit;

public enum Effect {
	WITCH_MAGIC, COLOURED_DUST
}
