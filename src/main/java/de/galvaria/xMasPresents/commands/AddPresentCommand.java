/*
 * Lets a player with the presents.add permission register the block they are looking at as a new
 * present and confirms it. Non-players get no reply, and any argument gets the usage text.
 */
package de.galvaria.xMasPresents.commands;

import de.galvaria.xMasPresents.main.Main;

import java.util.Set;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AddPresentCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (sender instanceof Player) {

			Player player = (Player) sender;

			if (player.hasPermission("presents.add")) {

				if (args.length == 0) {

					// A null set means only air is looked through, and the search reaches at most
					// 200 blocks.
					Main.presentFileManager.addPresent(player.getTargetBlock((Set<Material>) null, 200).getLocation());
					player.sendMessage(Main.addPresentMSG);

				} else {

					player.sendMessage(Main.prefix + "§7RIGHT USAGE: §a/addpresent");

				}

			} else {

				player.sendMessage(Main.noPerms);

			}

		}

		return true;
	}

}
