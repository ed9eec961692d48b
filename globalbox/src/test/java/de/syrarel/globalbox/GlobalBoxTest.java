/*
 * Runs the plug-in end to end. Each test starts from an empty plugins folder, loads the compiled
 * classes into a new org.bukkit.Server, feeds it action lines and checks the printed messages and
 * written files. run returns only the output of the lines it is given, and lines builds exact
 * expected output. Calling server.stop and then start acts as a restart, after which state must
 * come back from disk. The tests cover range and permission checks, passwords, observers, info,
 * item serialization, chest binds and the log.
 */
package de.syrarel.globalbox;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThat;

import de.syrarel.globalbox.utility.InventoryStringDeSerializer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the plug-in through the server stand-in, in target/server, as its users do
 */
public class GlobalBoxTest {

	/**
	 * These are the section sign plus a colour code, matching what ChatColor GREEN and AQUA print,
	 * so expected messages include the colour prefix.
	 */
	private static final String GREEN = "\u00a7a", AQUA = "\u00a7b";

	/**
	 * One buffer serves every server started within a test, so output from before a restart stays
	 * until run resets it.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void startClean() throws Exception {
		if (new File("plugins").exists()) {
			try (Stream<Path> files = Files.walk(Paths.get("plugins"))) {
				// Reverse order visits children before their parents, because File.delete cannot
				// remove a non-empty folder. Without this, configs, binds and passwords would
				// carry over between tests.
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		start();
	}

	/* Loads target/classes with its plugin.yml, as the stand-in loads the jar: each start has fresh classes */
	private void start() throws Exception {
		// The Server constructor registers itself with Bukkit, so each start replaces the server
		// that static Bukkit calls reach.
		server = new Server(new PrintStream(output, true, "UTF-8"));
		server.load(new File("../classes"));
	}

	private String run(String... lines) throws Exception {
		// Clearing first means the result holds only these lines' output, not setup from earlier
		// calls.
		output.reset();
		for (String line : lines)
			server.perform(line);
		return output.toString("UTF-8");
	}

	private static String lines(String... lines) {
		// Every message ends with the line separator because print uses println, so the expected
		// text must end with one too.
		return String.join(System.lineSeparator(), lines) + System.lineSeparator();
	}

	@Test
	public void contentsPasswordsAndCountAreBackAfterRestart() throws Exception {
		run("a perm GlobalBox.gb GlobalBox.gbpw", "a /gb 2", "a put 3 stone 5", "a /gbpw set 4 secret");
		Path config = Paths.get("plugins/GlobalBox/config.properties");
		// The first start must write the default config with ten inventories.
		assertThat(new String(Files.readAllBytes(config)), containsString("numberOfInventories=10"));
		server.stop();
		// Raising the count to 12 before the restart shows that the config is read again; #12
		// would be out of range under the default.
		Files.write(config, "numberOfInventories=12\n".getBytes());
		start();
		String out = run("a perm GlobalBox.gb", "a /gb 2", "a /gb 4", "a /gb 12");
		// The five stone in slot 3 must survive the restart, and the password set on #4 must still
		// be enforced.
		assertThat(out, containsString("a sees Global Inventory #2: [3] 5 STONE"));
		assertThat(out, containsString("a: " + GREEN + "This inventory is password protected"));
		assertThat(out, containsString("a sees Global Inventory #12:"));
	}

	@Test
	public void gbOpensOnlyNumbersInRange() throws Exception {
		assertThat(run("a /gb"), containsString("a: " + GREEN + "You don't have permissions to do this"));
		String out = run("a perm GlobalBox.gb", "a /gb", "a /gb 10", "a /gb 0", "a /gb 11", "a /gb x", "/gb");
		assertThat(out, containsString("a sees Global Inventory #1:"));
		assertThat(out, containsString("a sees Global Inventory #10:"));
		// Three pieces mean exactly two range messages, for 0 and 11; x gets the usage line
		// instead.
		assertEquals(3, out.split("does not exist. Try something between 1 and 10").length);
		assertThat(out, containsString("a: /gb [NumberOfInventory] [password]"));
		assertThat(out, containsString("CONSOLE: Must be executed by a Player"));
	}

	@Test
	public void passwordGuardsInventoryUntilRemoved() throws Exception {
		run("a perm GlobalBox.gb GlobalBox.gbpw", "b perm GlobalBox.gb", "b /gb 2");
		// b is still viewing #2 when the password is set with the trailing true, and b's view is
		// expected to be closed.
		String out = run("a /gbpw set 2 secret true", "a /gbo 2");
		assertThat(out, containsString("b: " + GREEN + "Inventory closed because password was set"));
		// The secret file must pair inventory 2 with a fixed 64-digit hex string.
		assertThat(new String(Files.readAllBytes(Paths.get("plugins/GlobalBox/InvPwd.secret"))), containsString("2;2bb80d537b1da3e38bd30361aa855686bde0eacd7162fef6a25fe97bf527a25b"));
		out = run("b /gb 2", "b /gb 2 wrong");
		assertThat(out, containsString("b: " + GREEN + "This inventory is password protected"));
		assertThat(out, containsString("b: " + GREEN + "Wrong password"));
		// Neither a missing nor a wrong password may open the inventory.
		assertThat(out, not(containsString("b sees")));
		assertThat(run("b /gb 2 secret"), containsString("b sees Global Inventory #2:"));
		// GlobalBox.access lets c open #2 without giving any password.
		assertThat(run("c perm GlobalBox.gb GlobalBox.access", "c /gb 2"), containsString("c sees Global Inventory #2:"));
		// After removal, d, who holds only GlobalBox.gb, gets in without a password.
		out = run("a /gbpw remove 2", "d perm GlobalBox.gb", "d /gb 2");
		assertThat(out, containsString("a: " + GREEN + "Password of #2 removed"));
		assertThat(out, containsString("d sees Global Inventory #2:"));
	}

	@Test
	public void observeListsWhoLooks() throws Exception {
		// b leaves #3 for #5 and comes back, and c closes #7, so when the listings run only #3 has
		// viewers, a then b.
		run("a perm GlobalBox.gb GlobalBox.gbobserve", "b perm GlobalBox.gb", "a /gb 3", "b /gb 3", "b /gb 5", "b /gb 3", "c perm GlobalBox.gb", "c /gb 7", "c close");
		assertEquals(lines("a: " + GREEN + "Global inventory #3 is viewed by:", "a: " + GREEN + "a, b", "a: " + GREEN + "-----------"), run("a /gbo 3"));
		assertEquals(lines("a: " + GREEN + "Inventory Viewers:", "a: " + GREEN + "#3: a, b", "a: " + GREEN + "-----------"), run("a /gbobserve"));
	}

	@Test
	public void infoAnswersPlayersAndConsole() throws Exception {
		String out = run("/gbinfo", "a /gbinfo");
		assertThat(out, containsString("CONSOLE: " + GREEN + "GlobalBox v0.3"));
		assertThat(out, containsString("a: " + GREEN + "Commands: /gbinfo"));
	}

	@Test
	public void savedInventoryKeepsSizeTitleAndItems() {
		// The semicolon in the title checks that the title survives the format's own separator.
		Inventory inventory = server.createInventory(null, 27, "Tools; #3");
		inventory.setItem(0, new ItemStack(Material.STONE, 5));
		inventory.setItem(26, new ItemStack(Material.DIRT, 1));
		Inventory loaded = InventoryStringDeSerializer.StringToInventory(InventoryStringDeSerializer.InventoryToString(inventory));
		assertEquals(27, loaded.getSize());
		assertEquals("Tools; #3", loaded.getTitle());
		assertEquals(Material.STONE, loaded.getItem(0).getType());
		assertEquals(5, loaded.getItem(0).getAmount());
		assertEquals(Material.DIRT, loaded.getItem(26).getType());
		// Empty slots must come back as null, not as empty stacks.
		assertNull(loaded.getItem(1));
	}

	@Test
	public void boundChestOpensItsGlobalInventoryAfterRestart() throws Exception {
		run("a perm GlobalBox.gb GlobalBox.gbbind GlobalBox.gbpw", "a /gb 10", "a put 0 stone 1", "a close");
		// b holds no permission at all, yet the bound chest still shows #10 with its stone.
		String out = run("a /gbbind 10", "a chest w 1 2 3", "b chest w 1 2 3");
		assertThat(out, containsString("a: " + GREEN + "Chest bound to inventory #10"));
		assertThat(out, containsString("b sees Global Inventory #10: [0] 1 STONE"));
		assertThat(out, containsString("b: " + GREEN + "Opened global inventory #10"));
		// The sequence is: #11 is out of range, #4 refuses a bind without its password, the bind
		// with the password is accepted, the already bound chest at 1 2 3 refuses it, and the
		// console gets the usage line.
		out = run("a /gbbind 11", "a /gbpw set 4 pw", "a /gbbind 4", "a /gbbind 4 pw", "a chest w 1 2 3", "/gbbind");
		assertThat(out, containsString("a: " + GREEN + "Try a number between 1 and 10"));
		assertThat(out, containsString("a: " + GREEN + "This inventory is password protected, use /gbbind"));
		assertThat(out, containsString("a: " + GREEN + "There is already an inventory bound to this chest"));
		assertThat(out, containsString("CONSOLE: /gbbind <NumberOfInventory> [password]"));
		// The pending bind to #4 outlived the refused chest and is applied to the next unbound
		// chest.
		assertThat(run("a chest w 7 7 7"), containsString("a: " + GREEN + "Chest bound to inventory #4"));
		server.stop();
		start();
		// After the restart, the bind at 1 2 3 must be read back from chests.bind.
		assertThat(run("b chest w 1 2 3"), containsString("b sees Global Inventory #10: [0] 1 STONE"));
	}

	@Test
	public void removedBindLeavesPlainChest() throws Exception {
		// Each /gbbind applies to the next chest opened, and a does not even need GlobalBox.gb.
		run("a perm GlobalBox.gbbind GlobalBox.gbremove", "a /gbbind 1", "a chest w 1 2 3", "a /gbbind 2", "a chest w 4 5 6");
		String out = run("a /gbremove", "a chest w 1 2 3", "a chest w 1 2 3", "a chest w 4 5 6");
		assertEquals(2, out.split("Bind removed").length);
		// One removal message, and both opens of 1 2 3 show the plain chest, the first being the
		// open that dropped the bind, while 4 5 6 keeps #2.
		assertEquals(3, out.split("a sees Large chest:").length);
		assertThat(out, containsString("a sees Global Inventory #2:"));
	}

	@Test
	public void logShowsWhatPlayersDid() throws Exception {
		assertThat(run("a /gblog 2"), containsString("a: " + GREEN + "You don't have permissions to do this"));
		run("a perm GlobalBox.gb GlobalBox.gblog", "b perm GlobalBox.gb", "a /gb 2", "a put 0 stone 4", "b /gb 2", "b put 0 dirt 2", "b take 0");
		// Entries run newest first, with opens in green and item moves in aqua. b putting dirt on
		// a's stone logs "took 4 STONE" before "put 2 DIRT", because the click's current item is
		// the stone and the cursor holds the dirt.
		assertEquals(lines("a: " + GREEN + "Log for #2", "a: " + AQUA + "--> b took 2 DIRT", "a: " + AQUA + "--> b put 2 DIRT", "a: " + AQUA + "--> b took 4 STONE",
				"a: " + GREEN + "b opened #2", "a: " + AQUA + "--> a put 4 STONE", "a: " + GREEN + "a opened #2"), run("a /gblog 2"));
		// An inventory that was never opened shows only the header.
		assertEquals(lines("a: " + GREEN + "Log for #3"), run("a /gblog 3"));
		// #11 lies beyond the default ten inventories.
		assertThat(run("a /gblog 11"), containsString("This inventory does not exist"));
	}

	@Test
	public void logShowsAtMostTheLinesAsked() throws Exception {
		run("a perm GlobalBox.gb GlobalBox.gblog", "a /gb 5");
		for (int slot = 0; slot < 11; slot++)
			run("a put " + slot + " coal 1");
		// The open plus 11 puts make 12 entries: the default shows 10, an argument of 2 shows 2,
		// and 20 is capped at the 12 that exist, each count plus the header line.
		assertEquals(1 + 10, run("a /gblog 5").split(System.lineSeparator()).length);
		assertEquals(1 + 2, run("a /gblog 5 2").split(System.lineSeparator()).length);
		assertEquals(1 + 12, run("a /gblog 5 20").split(System.lineSeparator()).length);
	}
}
