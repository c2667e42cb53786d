/*
 * Lets a player with presents.remove delete the present at the block they look at. The present
 * manager checks the location and sends either the removal or the not-a-present message itself.
 */
package de.galvaria.xMasPresents.commands;

import de.galvaria.xMasPresents.main.Main;

import java.util.Set;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RemovePresentCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (sender instanceof Player) {

			Player player = (Player) sender;

			if(player.hasPermission("presents.remove")) {

				if(args.length == 0) {

					// Same look-up as adding: air is looked through, up to 200 blocks.
					Main.presentFileManager.removePresentFromLoc(player.getTargetBlock((Set<Material>) null, 200).getLocation(), player);

				} else {

					player.sendMessage(Main.prefix + "§7RIGHT USAGE: §a/removePresent (<NUMBER>)");

				}

			} else {

				player.sendMessage(Main.noPerms);

			}

		}

		return true;
	}

}
