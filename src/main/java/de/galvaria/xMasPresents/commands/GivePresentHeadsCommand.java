/*
 * Gives a player with presents.give two player-head items, each showing a different present skin,
 * so presents can be placed as blocks. Non-players get no reply, and extra arguments get the usage
 * text.
 */
package de.galvaria.xMasPresents.commands;

import de.galvaria.xMasPresents.main.Main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class GivePresentHeadsCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (sender instanceof Player) {

			Player player = (Player) sender;

			if (player.hasPermission("presents.give")) {

				if (args.length == 0) {

					// Data value 3 of the legacy skull item is the player head, the only kind
					// whose skin follows an owner name.
					ItemStack present1 = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
					SkullMeta present1Meta = (SkullMeta) present1.getItemMeta();
					// The owner name picks the profile whose skin the head shows.
					present1Meta.setOwner("MHF_Present1");
					present1Meta.setDisplayName("§6Present");
					present1.setItemMeta(present1Meta);

					ItemStack present2 = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
					SkullMeta present2Meta = (SkullMeta) present2.getItemMeta();
					present2Meta.setOwner("MHF_Present2");
					present2Meta.setDisplayName("§6Present");
					present2.setItemMeta(present2Meta);

					player.getInventory().addItem(present1);
					player.getInventory().addItem(present2);
					player.sendMessage(Main.givePresentsMSG);

				} else {

					player.sendMessage(Main.prefix + "§7RIGHT USAGE: §a/givepresents");

				}

			} else {

				player.sendMessage(Main.noPerms);

			}

		}

		return true;
	}

}
