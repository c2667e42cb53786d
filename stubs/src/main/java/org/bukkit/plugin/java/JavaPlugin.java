// Stand-in for the Bukkit API: the base of a plugin's main class.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {

	public void onEnable() {
	}

	public File getDataFolder() { return Bukkit.getServer().getPluginFolder(); }

	public PluginCommand getCommand(String name) { return Bukkit.getServer().getPluginCommand(name); }

}
