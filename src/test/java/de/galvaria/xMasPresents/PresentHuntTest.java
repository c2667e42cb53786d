/*
 * Drives the plugin through scripted input lines and checks what players and the console see and
 * what its YAML files hold. Every run call builds a new Server in the test's empty folder and
 * captures System.out while the lines are handled, so two run calls act as a restart over the same
 * files.
 */
package de.galvaria.xMasPresents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the plugin in the stand-in server, which loads it from plugin.yml as a real server does, and
 * reads what the players and the console see and the files that it writes.
 */
public class PresentHuntTest {

	/**
	 * The game prefix as players see it, with the &7, &c and &8 codes of messages.yml turned into
	 * §7, §c and §8.
	 */
	private static final String PREFIX = "§7» §cPresents §8┃ ";
	/**
	 * Op admin adds present 1 at 1,64,1 and present 2 at 2,64,2, and is left looking at 2,64,2.
	 */
	private static final String TWO_PRESENTS = "join admin op\nadmin look world 1 64 1\nadmin /addPresent\n"
			+ "admin look world 2 64 2\nadmin /addPresent";
	private static final String BREAK_PRESENT = "[bob] " + PREFIX + "§7Du kannst diesen Block §cnicht §7zerstören, da es ein Geschenk ist!\n";
	private static final String ALREADY_FOUNDED = "[bob] " + PREFIX + "§7Du hast dieses Geschenk §cbereits §7gefunden!\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// Starts the server in the test's folder, hands it the input lines and returns what it prints.
	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// UTF-8 on both ends keeps §, » and ┃ intact in the returned text.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Server server = new Server(folder.getRoot());
			for (String line : String.join("\n", lines).split("\n")) {
				// handle prints any exception's stack trace here instead of throwing, so tests can
				// assert that no "Exception" appears.
				server.handle(line);
			}
		} finally {
			System.setOut(console);
		}
		return out.toString("UTF-8");
	}

	private File file(String name) {
		return new File(folder.getRoot(), "plugins/xMasPresents/" + name);
	}

	private FileConfiguration presents() {
		// Loaded fresh on each call, so it shows what the plugin saved to disk.
		return YamlConfiguration.loadConfiguration(file("presents.yml"));
	}

	private static String place(FileConfiguration presents, int number) {
		// Present 1 of TWO_PRESENTS gives "world 1 64 1"; a missing number gives "null 0 0 0".
		String path = "Presents." + number + ".";
		return presents.getString(path + "World") + " " + presents.getInt(path + "X") + " " + presents.getInt(path + "Y") + " "
				+ presents.getInt(path + "Z");
	}

	private static int count(String out, String text) {
		// The text is a regex, so callers escape [ and ]; limit -1 keeps trailing empty parts, so
		// "a,b," split on "," gives 3 parts and a count of 2.
		return out.split(text, -1).length - 1;
	}

	@Test
	public void startWritesBothFilesAndTakesChangedMessages() throws Exception {
		assertTrue(run().contains("» Presents ┃ Author: SampleDev\n"));
		assertTrue(file("presents.yml").isFile());
		FileConfiguration messages = YamlConfiguration.loadConfiguration(file("messages.yml"));
		assertEquals("&7» &cPresents &8┃ ", messages.getString("Prefixes.GamePrefix"));
		assertEquals("» Presents ┃ ", messages.getString("Prefixes.ConsolePrefix"));
		for (String key : "NoPerms AddPresent AlreadyFounded PresentFounded PresentsOfPlayer GivePresents BreakPresent RemovePresent IsNoPresent"
				.split(" ")) {
			assertTrue(key, messages.contains("Messages." + key));
		}

		// A messages.yml holding only NoPerms: the next start must show its new text, with & codes
		// translated, to bob, who lacks op.
		Files.write(file("messages.yml").toPath(), "Messages:\n  NoPerms: '&4Nein &lnie'\n".getBytes(StandardCharsets.UTF_8));
		assertTrue(run("join bob", "bob /addPresent").contains("[bob] " + PREFIX + "§4Nein §lnie\n"));
	}

	@Test
	public void addPresentStoresTheTargetBlockForOps() throws Exception {
		// The lower-case /addpresent still reaches the command, as the Server looks command names
		// up in lower case.
		String out = run(TWO_PRESENTS, "admin /addpresent x", "join bob", "bob /addPresent");
		assertEquals(2, count(out, "\\[admin\\] " + PREFIX + "§7Du hast ein Geschenk §ahinzugefügt§7!\n"));
		assertTrue(out.contains("[admin] " + PREFIX + "§7RIGHT USAGE: §a/addpresent\n"));
		assertTrue(out.contains("[bob] " + PREFIX + "§cDazu hast du keine Berechtigungen!\n"));
		FileConfiguration presents = presents();
		assertEquals(2, presents.getInt("Presents.Size"));
		assertEquals("world 1 64 1", place(presents, 1));
		assertEquals("world 2 64 2", place(presents, 2));
		assertEquals(Arrays.asList("say %PLAYER% hat ein Geschenk gefunden!"), presents.getStringList("Presents.2.Commands"));
	}

	@Test
	public void removePresentUnmarksOnlyAPresent() throws Exception {
		// The first removal hits present 2, where admin still looks; 5,64,5 was never added.
		String out = run(TWO_PRESENTS, "admin /removePresent", "admin look world 5 64 5", "admin /removePresent");
		assertTrue(out.contains("[admin] " + PREFIX + "§7Du hast ein Geschenk §centfernt§7!\n"));
		assertTrue(out.contains("[admin] " + PREFIX + "§7Das ist §ckein §7Geschenk!\n"));
		FileConfiguration presents = presents();
		assertEquals(1, presents.getInt("Presents.Size"));
		assertFalse(presents.contains("Presents.2"));
		assertEquals("world 1 64 1", place(presents, 1));
	}

	@Test
	public void givePresentsGivesBothHeads() throws Exception {
		assertTrue(run("join admin op", "admin /givePresents").contains("[admin] item: SKULL_ITEM:3 \"§6Present\" owner MHF_Present1\n"
				+ "[admin] item: SKULL_ITEM:3 \"§6Present\" owner MHF_Present2\n[admin] " + PREFIX
				+ "§7Du hast nun §6Geschenke §7in deinem Inventar!\n"));
	}

	@Test
	public void presentsCannotBeBrokenOrBlownUp() throws Exception {
		String out = run(TWO_PRESENTS, "join bob", "bob look world 1 64 1", "bob break", "bob look world 1 65 1", "bob break",
				"explode world 3 64 3 2 64 2 4 64 4");
		// 3,64,3 and 4,64,4 still break, so the present must be taken out of the block list;
		// cancelling the whole explosion would break none of them.
		assertTrue(out.contains(BREAK_PRESENT + "[world] block 1,65,1 broken\n[world] block 3,64,3 broken\n[world] block 4,64,4 broken\n"));
		assertFalse(out.contains("64,1 broken"));
		assertFalse(out.contains("64,2 broken"));
	}

	@Test
	public void presentsStayPresentsAfterARestart() throws Exception {
		// The second run starts from the files alone, so presents.yml must keep the presents.
		run(TWO_PRESENTS);
		String out = run("join bob", "bob look world 2 64 2", "bob break");
		assertTrue(out.contains(BREAK_PRESENT));
		assertFalse(out.contains("broken"));
	}

	@Test
	public void presentsTellsThePlayerHowManyTheyFound() throws Exception {
		String out = run(TWO_PRESENTS, "join bob", "bob look world 1 64 1", "bob click RIGHT_CLICK_BLOCK", "bob /presents", "bob /presents x");
		assertTrue(out.contains("[bob] " + PREFIX + "§7Du hast §a1 §7von §62 §7Geschenke §7gefunden!\n"));
		assertTrue(out.contains("[bob] " + PREFIX + "§7RIGHT USAGE: §a/presents\n"));
	}

	@Test
	public void rightClickFindsEachPresentOnce() throws Exception {
		// bob right-clicks present 1 twice, left-clicks present 2, right-clicks the plain block
		// 3,64,3 and finally right-clicks present 2.
		String out = run(TWO_PRESENTS, "join bob", "bob look world 1 64 1", "bob click RIGHT_CLICK_BLOCK", "bob click RIGHT_CLICK_BLOCK",
				"bob look world 2 64 2", "bob click LEFT_CLICK_BLOCK", "bob look world 3 64 3", "bob click RIGHT_CLICK_BLOCK",
				"bob look world 2 64 2", "bob click RIGHT_CLICK_BLOCK");
		// One find: title, chat line with found and total, sound, then the present's command run
		// as the console with %PLAYER% set to bob.
		String find = "[bob] title: §a1§8/§62 | §5Presents\n[bob] " + PREFIX + "§7Du hast ein Geschenk §agefunden§7! (§a1§8/§62§7)\n"
				+ "[bob] sound: LEVEL_UP\n[console] /say bob hat ein Geschenk gefunden!\n";
		// Expected as one unbroken run, so the repeat click yields only ALREADY_FOUNDED and the
		// left-click and the plain-block click print nothing.
		assertTrue(out.contains("[world] effect COLOURED_DUST at 1,64,1\n" + find + ALREADY_FOUNDED
				+ "[world] effect COLOURED_DUST at 2,64,2\n" + find.replace("§a1", "§a2")));
		assertEquals(Arrays.asList(1, 2), presents().getIntegerList("Players.bob.Presents"));
	}

	@Test
	public void joinAndRemovalTakeOnlyAGoneNumberOutOfFoundLists() throws Exception {
		file("").mkdirs();
		Files.write(file("presents.yml").toPath(), ("Presents: {Size: 3, 1: {World: world, X: 1, Y: 64, Z: 1}, 3: {World: world, X: 3,"
				+ " Y: 64, Z: 3}}\nPlayers: {bob: {Presents: [3, 2, 1]}}\n").getBytes(StandardCharsets.UTF_8));
		assertFalse(run("join bob").contains("Exception"));
		// Joining drops only the gone number 2 from bob's [3, 2, 1] and keeps the order of the
		// rest.
		assertEquals(Arrays.asList(3, 1), presents().getIntegerList("Players.bob.Presents"));

		file("presents.yml").delete();
		run(TWO_PRESENTS, "join bob", "bob look world 2 64 2", "bob click RIGHT_CLICK_BLOCK", "bob look world 1 64 1",
				"bob click RIGHT_CLICK_BLOCK", "admin look world 2 64 2", "admin /removePresent");
		assertEquals(Arrays.asList(1), presents().getIntegerList("Players.bob.Presents"));
	}

	@Test
	public void removingAPresentGivesItsNumberToTheLast() throws Exception {
		// Adds a third present at 3,64,3, lets bob find it and removes present 2; the last present
		// must then take number 2, and bob's 3 must become 2.
		String out = run(TWO_PRESENTS, "admin look world 3 64 3", "admin /addPresent", "join bob", "bob look world 3 64 3",
				"bob click RIGHT_CLICK_BLOCK", "admin look world 2 64 2", "admin /removePresent", "tick 20", "bob click RIGHT_CLICK_BLOCK",
				"bob break");
		FileConfiguration presents = presents();
		assertEquals(2, presents.getInt("Presents.Size"));
		assertEquals("world 3 64 3", place(presents, 2));
		assertFalse(presents.contains("Presents.3"));
		assertEquals(Arrays.asList(2), presents.getIntegerList("Players.bob.Presents"));
		assertFalse(out.contains("Exception"));
		// The tick sparkles only at 1,64,1 and 3,64,3, and bob's next click and break on 3,64,3
		// still treat it as a present he found.
		assertTrue(out.contains("[world] effect WITCH_MAGIC at 1,64,1\n[world] effect WITCH_MAGIC at 3,64,3\n" + ALREADY_FOUNDED + BREAK_PRESENT));
	}

	@Test
	public void presentsSparkleOnceASecond() throws Exception {
		String out = run(TWO_PRESENTS, "tick 20");
		// At 20 ticks a second, the 20-tick wait gives exactly one WITCH_MAGIC per present.
		assertEquals(1, count(out, "\\[world\\] effect WITCH_MAGIC at 1,64,1\n"));
		assertEquals(1, count(out, "\\[world\\] effect WITCH_MAGIC at 2,64,2\n"));
	}

}
