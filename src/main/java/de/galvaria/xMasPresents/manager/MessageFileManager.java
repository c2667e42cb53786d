/*
 * Loads messages.yml from the plugin folder, fills in any missing key with a German default, and
 * saves the file. It then copies every prefix and message into Main's static fields, with & colour
 * codes turned into chat colours. register must run before any command or listener sends a
 * message, since those read the fields it sets.
 */
package de.galvaria.xMasPresents.manager;

import de.galvaria.xMasPresents.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MessageFileManager {

	/**
	 * Built during field initialisation, so an instance can only be made once Main has stored its
	 * plugin instance.
	 */
	private File file = new File(Main.getPlugin().getDataFolder(), "messages.yml");
	private FileConfiguration messageFile = YamlConfiguration.loadConfiguration(file);

	public void register() {

		// With defaults copied, save writes each default whose key is missing, while values
		// already in the file are kept.
		messageFile.options().copyDefaults(true);
		// Prefixes
		messageFile.addDefault("Prefixes.GamePrefix", "&7» &cPresents &8┃ ");
		messageFile.addDefault("Prefixes.ConsolePrefix", "» Presents ┃ ");
		// Messages
		messageFile.addDefault("Messages.NoPerms", "&cDazu hast du keine Berechtigungen!");
		messageFile.addDefault("Messages.AddPresent", "&7Du hast ein Geschenk &ahinzugefügt&7!");
		messageFile.addDefault("Messages.AlreadyFounded", "&7Du hast dieses Geschenk &cbereits &7gefunden!");
		messageFile.addDefault("Messages.PresentFounded", "&7Du hast ein Geschenk &agefunden&7! (&a%FOUNDED%&8/&6%SIZE%&7)");
		messageFile.addDefault("Messages.PresentsOfPlayer", "&7Du hast &a%FOUNDED% &7von &6%SIZE% &7Geschenke &7gefunden!");
		messageFile.addDefault("Messages.GivePresents", "&7Du hast nun &6Geschenke &7in deinem Inventar!");
		messageFile.addDefault("Messages.BreakPresent", "&7Du kannst diesen Block &cnicht &7zerstören, da es ein Geschenk ist!");
		messageFile.addDefault("Messages.RemovePresent", "&7Du hast ein Geschenk &centfernt&7!");
		messageFile.addDefault("Messages.IsNoPresent", "&7Das ist &ckein &7Geschenk!");

		// Saving before reading makes a first start create the file with all defaults.
		saveMessageFile();

		// Prefixes
		Main.prefix = ChatColor.translateAlternateColorCodes('&', messageFile.getString("Prefixes.GamePrefix"));
		// The console prefix is left untranslated for plain console output.
		Main.consolePrefix = messageFile.getString("Prefixes.ConsolePrefix");
		// Messages
		Main.noPerms = Main.prefix + ChatColor.translateAlternateColorCodes('&', messageFile.getString("Messages.NoPerms"));
		Main.addPresentMSG = Main.prefix + ChatColor.translateAlternateColorCodes('&', messageFile.getString("Messages.AddPresent"));
		Main.alreadyFounded = Main.prefix + ChatColor.translateAlternateColorCodes('&', 
				messageFile.getString("Messages.AlreadyFounded"));
		Main.presentFoundedMSG = Main.prefix + ChatColor.translateAlternateColorCodes('&',
				messageFile.getString("Messages.PresentFounded"));
		Main.presentsOfPlayerMSG = Main.prefix + ChatColor.translateAlternateColorCodes('&',
				messageFile.getString("Messages.PresentsOfPlayer"));
		Main.givePresentsMSG = Main.prefix + ChatColor.translateAlternateColorCodes('&',
				messageFile.getString("Messages.GivePresents"));
		Main.breakPresentMSG = Main.prefix + ChatColor.translateAlternateColorCodes('&', 
				messageFile.getString("Messages.BreakPresent"));
		Main.removePresentMSG = Main.prefix + ChatColor.translateAlternateColorCodes('&',
				messageFile.getString("Messages.RemovePresent"));
		Main.isNoPresentMSG = Main.prefix + ChatColor.translateAlternateColorCodes('&', 
				messageFile.getString("Messages.IsNoPresent"));
		
	}

	public void saveMessageFile() {

		try {

			messageFile.save(file);

		} catch (IOException e) {

			// A failed save is only printed; the loaded values stay in use.
			e.printStackTrace();

		}

	}

}
