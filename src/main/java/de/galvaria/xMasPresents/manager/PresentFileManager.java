/*
 * Keeps presents.yml, where each present is a numbered section Presents.1 to Presents.Size holding
 * its world, block coordinates and console commands. Each player's found presents are stored as a
 * list of those numbers under Players.<name>.Presents. An in-memory count mirrors Presents.Size
 * and bounds every loop, so register must run before the other methods. Commands and listeners
 * add, remove, test and collect presents through it, and startParticles marks all presents every
 * second; each change is written back to disk.
 */
package de.galvaria.xMasPresents.manager;

import de.galvaria.xMasPresents.main.Main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PresentFileManager {

	// Verwaltung der Datei
	private File file = new File(Main.getPlugin().getDataFolder(), "presents.yml");
	private FileConfiguration presentFile = YamlConfiguration.loadConfiguration(file);
	private int presentSize; // Anzahl der Geschenke

	// Anzahl der Geschenke aus der Datei laden
	public void register() {

		// A file without the key, as on first start, gives zero presents.
		if (presentFile.contains("Presents.Size")) {
			
			presentSize = presentFile.getInt("Presents.Size");

		} else {

			presentSize = 0;

		}

	}

	// Geschenk hinzufügen
	public void addPresent(Location location) {

		// Incrementing first gives the new present the next free number: with three presents, it
		// is stored as Presents.4 and Size becomes 4.
		presentSize++;
		presentFile.set("Presents.Size", presentSize);
		presentFile.set("Presents." + presentSize + ".World", location.getWorld().getName());
		presentFile.set("Presents." + presentSize + ".X", location.getBlockX());
		presentFile.set("Presents." + presentSize + ".Y", location.getBlockY());
		presentFile.set("Presents." + presentSize + ".Z", location.getBlockZ());
		ArrayList<String> commands = new ArrayList<String>();
		// %PLAYER% is replaced by the finder's name when the present is found.
		commands.add("say %PLAYER% hat ein Geschenk gefunden!");
		presentFile.set("Presents." + presentSize + ".Commands", commands);
		savePresentFile();

	}

	// Geschenk entfernen
	public void removePresentFromLoc(Location location, Player player) {

		if (checkIfPresent(location)) {

			for (int i = 1; i < presentSize + 1; i++) {

				if (getPresent(i).equals(location)) {

					// The last present takes the freed number, so the numbers still run from 1 to
					// Presents.Size. Setting a path to null deletes the whole section from the file.
					for (String key : new String[] { "World", "X", "Y", "Z", "Commands" }) {

						// Example with four presents, removing number 2: the fields of Presents.4
						// are copied into Presents.2, Presents.4 is deleted and Size becomes 3.
						presentFile.set("Presents." + i + "." + key, presentFile.get("Presents." + presentSize + "." + key));

					}

					presentFile.set("Presents." + presentSize, null);
					player.sendMessage(Main.removePresentMSG);
					// Das entfernte Geschenk wird danach bei allen Online-Spielern aus der
					// "presents.yml" Datei ausgetragen
					presentSize--;
					presentFile.set("Presents.Size", presentSize);

					for (Player all : Bukkit.getOnlinePlayers()) {

						// Dropping number i must come before the renumbering below. In the other
						// order, a player who had found the last present would lose it again right
						// after it became number i.
						removePresentFromPlayer(all, i);
						// Whoever found the last present keeps it under its new number.
						ArrayList<Integer> presents = (ArrayList<Integer>) presentFile
								.getIntegerList("Players." + all.getName() + ".Presents");

						// The cast selects remove(Object), since an int would remove by index
						// instead; remove reports whether the old last number was in the list.
						if (presents.remove((Integer) (presentSize + 1))) {

							presents.add(i);
							presentFile.set("Players." + all.getName() + ".Presents", presents);

						}

					}

					savePresentFile();

				}

			}

		} else {

			player.sendMessage(Main.isNoPresentMSG);

		}

	}

	// Geschenk aus der Liste eines Spielers entfernen
	public void removePresentFromPlayer(Player player, int number) {

		if (presentFile.getStringList("Players." + player.getName() + ".Presents") != null) {

			ArrayList<Integer> presents = (ArrayList<Integer>) presentFile
					.getIntegerList("Players." + player.getName() + ".Presents");

			if (presents.contains(number)) {

				// Without the cast, number 2 would remove the third list entry rather than the
				// value 2.
				presents.remove((Integer) number);
				presentFile.set("Players." + player.getName() + ".Presents", presents);
				savePresentFile();

			}

		}

	}

	// Partikeleffekte starten
	public void startParticles() {

		// Runs on the server thread, first at once and then every 20 ticks, and reads the count on
		// each run, so added or removed presents show on the next run.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {

			@Override
			public void run() {

				for (int i = 1; i < presentSize + 1; i++) {

					getPresent(i).getWorld().spigot().playEffect(getPresent(i), Effect.WITCH_MAGIC, 17, 0, 0.5f,
							0.5f, 0.5f, 200, 10, 600);

				}

			}

		}, 0, 20);

	}

	// Position eines Geschenks
	public Location getPresent(int number) {

		// Returns null for a number with no section. Coordinates are whole block corners, which
		// match Block.getLocation() values.
		if (presentFile.contains("Presents." + number)) {

			World world = Bukkit.getWorld(presentFile.getString("Presents." + number + ".World"));
			int x = presentFile.getInt("Presents." + number + ".X");
			int y = presentFile.getInt("Presents." + number + ".Y");
			int z = presentFile.getInt("Presents." + number + ".Z");

			return new Location(world, x, y, z);

		}

		return null;

	}

	// Geschenk gefunden
	@SuppressWarnings({ "deprecation", "unchecked" })
	public void presentFounded(Location location, Player player) {

		// addPresent never creates number 0, so that pass normally matches nothing, and calling
		// equals on the given location lets a null lookup just compare false.
		for (int i = 0; i < presentSize + 1; i++) {

			if (location.equals(getPresent(i))) {

				// Used as is only for a player's first find; for later finds it becomes the list
				// size including the new entry.
				int founded = 1;

				if (presentFile.contains("Players." + player.getName() + ".Presents")) {

					ArrayList<Integer> foundedPresents = (ArrayList<Integer>) presentFile
							.getIntegerList("Players." + player.getName() + ".Presents");

					if (!foundedPresents.contains(i)) {

						// For example, a list [1, 3] gives 3, shown as 3/Size in the title.
						founded = foundedPresents.size() + 1;
						location.getWorld().spigot().playEffect(location, Effect.COLOURED_DUST, 17, 0, 0.5f, 0.5f, 0.5f,
								200, 100, 600);
						foundedPresents.add(i);
						presentFile.set("Players." + player.getName() + ".Presents", foundedPresents);
						player.sendTitle("§a" + founded + "§8/§6" + presentFile.getInt("Presents.Size"), "§5Presents");
						player.sendMessage(Main.presentFoundedMSG.replace("%FOUNDED%", "" + getPresents(player))
								.replace("%SIZE%", "" + getPresentSize()));
						player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
						ArrayList<String> commands = (ArrayList<String>) presentFile
								.getStringList("Presents." + i + ".Commands");

						for (int c = 0; c < commands.size(); c++) {

							// Each listed command runs as the console.
							Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(),
									commands.get(c).replace("%PLAYER%", player.getName()));

						}

					} else {

						player.sendMessage(Main.alreadyFounded);

					}

				} else {

					ArrayList<Integer> foundedPresents = new ArrayList<>();
					foundedPresents.add(i);
					presentFile.set("Players." + player.getName() + ".Presents", foundedPresents);
					location.getWorld().spigot().playEffect(location, Effect.COLOURED_DUST, 17, 0, 0.5f, 0.5f, 0.5f,
							200, 100, 600);
					player.sendTitle("§a" + founded + "§8/§6" + presentFile.getInt("Presents.Size"), "§5Presents");
					player.sendMessage(Main.presentFoundedMSG.replace("%FOUNDED%", "" + getPresents(player))
							.replace("%SIZE%", "" + getPresentSize()));
					player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
					ArrayList<String> commands = (ArrayList<String>) presentFile
							.getStringList("Presents." + i + ".Commands");

					for (int c = 0; c < commands.size(); c++) {

						Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(),
								commands.get(c).replace("%PLAYER%", player.getName()));

					}

				}

			}

		}

		// Saved once after the scan, whether or not a present matched.
		savePresentFile();

	}

	// Check, ob Geschenk
	public boolean checkIfPresent(Location location) {

		boolean isPresent = false;

		// Scans every number without stopping early.
		for (int i = 1; i < presentSize + 1; i++) {

			if (location.equals(getPresent(i))) {

				isPresent = true;

			}

		}

		return isPresent;

	}

	// Gesammelte Geschenke eines Spielers
	public int getPresents(Player player) {

		if (presentFile.contains("Players." + player.getName() + ".Presents")) {

			// The count of found numbers, not their values.
			return presentFile.getIntegerList("Players." + player.getName() + ".Presents").size();

		}

		return 0;

	}

	// Geschenkmenge
	public int getPresentSize() {

		return presentSize;

	}

	// Speichern
	public void savePresentFile() {

		try {

			presentFile.save(file);

		} catch (IOException e) {

			// A failed save is only printed; the in-memory state keeps the change.
			e.printStackTrace();

		}

	}

}
