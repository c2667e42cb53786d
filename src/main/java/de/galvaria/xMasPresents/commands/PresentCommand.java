/*
 * Answers /presents: a player without arguments gets the configured message with %FOUNDED% and
 * %SIZE% filled in, one with arguments gets a usage line, and other senders get no reply.
 */
package de.galvaria.xMasPresents.commands;

import de.galvaria.xMasPresents.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Tells a player how many of the presents they found.
 */
public class PresentCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (sender instanceof Player) {

			Player player = (Player) sender;

			if (args.length == 0) {

				player.sendMessage(Main.presentsOfPlayerMSG.replace("%FOUNDED%", "" + Main.presentFileManager.getPresents(player))
						.replace("%SIZE%", "" + Main.presentFileManager.getPresentSize()));

			} else {

				player.sendMessage(Main.prefix + "§7RIGHT USAGE: §a/presents");

			}

		}

		// Returning true keeps the server from adding its own usage line.
		return true;
	}

}
