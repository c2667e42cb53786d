/*
 * Starts the plugin: stores its instance, loads the present and message files into static managers
 * and message strings that commands and listeners read directly, then binds four commands and four
 * event listeners. The managers read the instance while being built, so it must be set before
 * them.
 */
package de.galvaria.xMasPresents.main;

import de.galvaria.xMasPresents.commands.AddPresentCommand;
import de.galvaria.xMasPresents.commands.GivePresentHeadsCommand;
import de.galvaria.xMasPresents.commands.PresentCommand;
import de.galvaria.xMasPresents.commands.RemovePresentCommand;
import de.galvaria.xMasPresents.listeners.BlockBreakListener;
import de.galvaria.xMasPresents.listeners.ExplodeListener;
import de.galvaria.xMasPresents.listeners.InteractListener;
import de.galvaria.xMasPresents.listeners.PlayerJoinListener;
import de.galvaria.xMasPresents.manager.MessageFileManager;
import de.galvaria.xMasPresents.manager.PresentFileManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	// Instances
	private static Main plugin;
	
	// Prefixes
	public static String prefix, consolePrefix;
	
	// Messages
	public static String noPerms, addPresentMSG, alreadyFounded, presentFoundedMSG, presentsOfPlayerMSG, 
	givePresentsMSG, breakPresentMSG, removePresentMSG, isNoPresentMSG;
	
	// FileManagers
	public static PresentFileManager presentFileManager;
	public static MessageFileManager messageFileManager;
	
	// OnEnable 
	public void onEnable() {
		
		// Instances
		plugin = this;
		
		// FileManagers
		presentFileManager = new PresentFileManager();
		// The count must be loaded before the particle task starts, since that task loops up to
		// it.
		presentFileManager.register();
		presentFileManager.startParticles();
		presentFileManager.savePresentFile();
		
		messageFileManager = new MessageFileManager();
		messageFileManager.register();
		messageFileManager.saveMessageFile();
		
		// consolePrefix is only filled by the message manager's register, so this line must stay
		// after it.
		System.out.println(consolePrefix + "Author: SampleDev");
		
		// Commands
		getCommand("addPresent").setExecutor(new AddPresentCommand());
		// getCommand finds only commands declared in the plugin description and returns null for
		// any other name.
		getCommand("presents").setExecutor(new PresentCommand());
		getCommand("givePresents").setExecutor(new GivePresentHeadsCommand());
		getCommand("removePresent").setExecutor(new RemovePresentCommand());
		
		// Listener
		PluginManager pluginManager = Bukkit.getPluginManager();
		pluginManager.registerEvents(new InteractListener(), this);
		pluginManager.registerEvents(new BlockBreakListener(), this);
		pluginManager.registerEvents(new ExplodeListener(), this);
		pluginManager.registerEvents(new PlayerJoinListener(), this);
		
	}
	
	// Getter
	public static Main getPlugin() {
		
		// Null until onEnable has run.
		return plugin;
		
	}
	
}
