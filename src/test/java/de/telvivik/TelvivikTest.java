/*
 * Drives the plug-in end to end: each test loads it into a new Server through start, feeds it
 * console lines through run, and checks the printed text, the config.yml saved under a temporary
 * plugins folder, and Alice's row in the TelviVik table, read over a separate JDBC connection.
 * Every test begins with the table dropped and with System.out and System.err captured into one
 * buffer, which is restored afterwards. Several tests start again after changing config.yml so
 * that the plug-in reads it anew.
 */
package de.telvivik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.telvivik.aufgaben.AufgabenHandler;
import de.telvivik.gui.Seite;
import de.telvivik.reward.RewardHandler;
import de.telvivik.sql.PlayerSQL;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the plug-in as the stand-in server does, in a fresh plugins folder, against the MariaDB
 * database of the README, and drives it with console lines.
 */
class TelvivikTest {
	/**
	 * Shared by all tests to drop and inspect the table; it is opened once and not closed here.
	 */
	private static Connection db;
	private final PrintStream stdout = System.out;
	private final PrintStream stderr = System.err;
	/**
	 * Collects everything the plug-in and the Server print; start and run reset it, so each
	 * returns only what its own step printed.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	/**
	 * A fresh directory for each test, so every test begins without a config.yml.
	 */
	@TempDir
	File plugins;

	@BeforeAll
	static void connect() throws SQLException {
		// Needs a database named telvivik reachable on localhost:3306 with these credentials, or
		// every test fails here.
		db = DriverManager.getConnection("jdbc:mysql://localhost:3306/telvivik", "telvivik", "telvivik");
	}

	@BeforeEach
	void dropTableAndCapture() throws Exception {
		// An empty database for every test, which also lets startsAsFarAsItIsConfigured tell
		// whether the plug-in created the table.
		db.createStatement().executeUpdate("DROP TABLE IF EXISTS TelviVik");
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Stack traces go into the same buffer, so the exact-output assertions fail if the plug-in
		// prints one.
		System.setErr(System.out);
	}

	@AfterEach
	void release() {
		System.setOut(stdout);
		System.setErr(stderr);
	}

	/**
	 * A plug-in start, with the plug-in's two static lists emptied first and the given listeners
	 * called ahead of its own; returns what it printed.
	 */
	private String start(Listener... first) throws Exception {
		// The lists are static, so without clearing them, tasks and rewards from an earlier start
		// or test would carry over into this one.
		AufgabenHandler.täglicheaufgaben.clear();
		RewardHandler.rewardlist.clear();
		out.reset();
		// The constructor points Bukkit's static server at this instance, so later events and
		// commands reach only this load.
		server = new Server();
		for (Listener listener : first) {
			server.getPluginManager().registerEvents(listener, null);
		}
		// Loads the compiled classes from the build output, so the main code must be compiled
		// before the tests run.
		server.getPluginManager().loadPlugin(new File("target/classes"), plugins);
		return out.toString("UTF-8");
	}

	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			// Each line goes through Server.console: join, break, click and as act as a player,
			// and any other line runs as the console, which is always an operator.
			server.console(line);
		}
		return out.toString("UTF-8");
	}

	/** Another plug-in that cancels every block break. */
	public static class CancelBreaks implements Listener {
		@EventHandler
		public void cancel(BlockBreakEvent e) {
			e.setCancelled(true);
		}
	}

	private void addThreeTasks() throws Exception {
		// Arguments are type, name, xp, block type id, breaks needed and description: Stone needs
		// 2 breaks of type 1, Dirt 2 of type 3 and Logs 3 of type 17.
		run("addtask destroyblock Stone 3 1 2 Break stone", "addtask destroyblock Dirt 2 3 2 Dig dirt", "addtask destroyblock Logs 5 17 3 Chop logs");
	}

	/** Three tasks and rewards 1 to n, set by the plug-in's commands, then a configured start. */
	private void configure(int rewards) throws Exception {
		// The first start finds no tasks and the second finds tasks but no rewards; with rewards
		// at 1 or more, the third start is the one that connects to the database and creates the
		// table.
		start();
		addThreeTasks();
		start();
		for (int n = 1; n <= rewards; n++) {
			// For n = 2 this sets name Reward2, command give %player% item2 and lore Lore2 on
			// reward 2.
			run("cp srn " + n + " Reward" + n, "cp src " + n + " give %player% item" + n, "cp sd " + n + " Lore" + n);
		}
		start();
	}

	private FileConfiguration savedConfig() {
		// Reads the file from disk without defaults, so it shows only what the plug-in saved.
		return new FileConfiguration(new File(plugins, "Telvivik/config.yml"), null);
	}

	private boolean tableExists() throws SQLException {
		// Uses the JDBC metadata instead of a query, so a missing table gives false rather than an
		// exception.
		return db.getMetaData().getTables(null, null, "TelviVik", null).next();
	}

	private String alice(String column) throws SQLException {
		// The column name is joined into the SQL because placeholders bind only values; this gives
		// null when Alice has no row.
		try (PreparedStatement st = db.prepareStatement("SELECT " + column + " FROM TelviVik WHERE NAME = ?")) {
			st.setString(1, "Alice");
			ResultSet rs = st.executeQuery();
			return rs.next() ? rs.getString(1) : null;
		}
	}

	private void setAlice(String column, String value) throws SQLException {
		try (PreparedStatement st = db.prepareStatement("UPDATE TelviVik SET " + column + " = ? WHERE NAME = ?")) {
			st.setString(1, value);
			st.setString(2, "Alice");
			st.executeUpdate();
		}
	}

	/** Alice's progress on a task she has drawn, else null. */
	private String progressOf(String task) throws SQLException {
		// The three drawn task names sit in prgss1 to prgss3, and each one's progress sits in the
		// matching column with an x appended.
		for (int i = 1; i <= 3; i++) {
			if (task.equals(alice("prgss" + i))) {
				return alice("prgss" + i + "x");
			}
		}
		return null;
	}

	@Test
	void startsAsFarAsItIsConfigured() throws Exception {
		String log = start();
		assertTrue(log.contains("Telvivik not configured") && log.contains("Add atleast 3 tasks to Telvivik"));
		// Before three tasks exist, cp changes no reward, while addtask with no arguments still
		// answers with its usage.
		assertTrue(run("addtask").contains("addtask destroyblock (name) (xp)"));
		assertFalse(run("cp srn 1 Diamond").contains("updatet!"));
		addThreeTasks();
		log = start();
		assertTrue(log.contains("Add rewards to Telvivik"));
		// Once three tasks exist, cp works after a restart even though no reward is set yet.
		assertEquals("1 updatet!\n", run("cp srn 1 Diamond"));
		// The database is reached only on the start after both tasks and rewards are set.
		assertFalse(log.contains("MySQL connected") || tableExists());
		log = start();
		assertTrue(log.contains("MySQL connected") && tableExists());
		// The MySQL settings appear in the saved file although no test sets them.
		assertEquals("localhost", savedConfig().getString("MySQL.host"));
	}

	@Test
	void addtaskStoresTheTask() throws Exception {
		start();
		assertEquals("Stone zu DailyQuest hinzugefuegt\n", run("addtask destroyblock Stone 3 1 2 Break the stone"));
		FileConfiguration config = savedConfig();
		assertEquals("3", config.getString("Aufgaben.Stone.exp"));
		assertEquals("1", config.getString("Aufgaben.Stone.BlockID"));
		assertEquals("2", config.getString("Aufgaben.Stone.pointstocmplete"));
		assertEquals("destroyblock", config.getString("Aufgaben.Stone.type"));
		assertEquals("Break the stone", config.getString("Aufgaben.Stone.desc"));
		// The type is stored lower-cased, so DestroyBlock is saved as destroyblock.
		run("addtask DestroyBlock Dirt 2 3 2 Dig dirt");
		assertEquals("destroyblock", savedConfig().getString("Aufgaben.Dirt.type"));
	}

	@Test
	void addtaskNeedsAnOperatorAndIntegers() throws Exception {
		start();
		// Neither line stores a task: Bob is not an operator, and x is not an integer xp.
		run("as Bob addtask destroyblock Stone 3 1 2 Break stone", "addtask destroyblock Dirt x 3 2 Dig dirt");
		assertNull(savedConfig().getConfigurationSection("Aufgaben"));
		// After op, the same command from Bob is accepted.
		run("op Bob", "as Bob addtask destroyblock Stone 3 1 2 Break stone");
		assertEquals("Stone", savedConfig().getString("Aufgaben.Stone.name"));
	}

	@Test
	void threeTasksAreNeeded() throws Exception {
		start();
		run("addtask destroyblock Stone 3 1 2 Break stone", "addtask destroyblock Dirt 2 3 2 Dig dirt");
		// No restart is needed between these checks; the third addtask counts at once.
		assertFalse(Utils.isTasksConfigured());
		run("addtask destroyblock Logs 5 17 3 Chop logs");
		assertTrue(Utils.isTasksConfigured());
	}

	@Test
	void cpSetsRewards() throws Exception {
		configure(0);
		// src sets the command, srn the name and sd the lore, and each answers with the reward
		// number and updatet!.
		assertEquals("2 updatet!\n2 updatet!\n2 updatet!\n", run("cp src 2 give %player% gold", "cp srn 2 Gold Bar", "cp sd 2 Shiny gold"));
		FileConfiguration config = savedConfig();
		assertEquals("give %player% gold", config.getString("Reward.2.Command"));
		assertEquals("Gold Bar", config.getString("Reward.2.name"));
		assertEquals("Shiny gold", config.getString("Reward.2.lore"));
	}

	@Test
	void joinDrawsThreeTasksADay() throws Exception {
		configure(1);
		run("join Alice");
		// All three tasks are drawn, in any order across the three columns.
		assertEquals(new HashSet<>(Arrays.asList("Stone", "Dirt", "Logs")), new HashSet<>(Arrays.asList(alice("prgss1"), alice("prgss2"), alice("prgss3"))));
		// Progress starts at zero over the breaks needed: 2 for Stone, 3 for Logs.
		assertEquals("0/2", progressOf("Stone"));
		assertEquals("0/3", progressOf("Logs"));
		String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
		assertEquals(today, alice("date"));
		// Backdating the date makes the next join a new day, which redraws the tasks and resets
		// progress, so a prgss1x of 1/9 returns to 0/.
		setAlice("date", "2000/01/01");
		setAlice("prgss1x", "1/9");
		run("join Alice");
		assertEquals(today, alice("date"));
		assertTrue(alice("prgss1x").startsWith("0/"));
		FileConfiguration config = savedConfig();
		// Then one task's stored type is written as DestroyBlock; the join must return within ten
		// seconds, and the preemptive assertion runs it on another thread so a join that never
		// ends fails the test instead of hanging it.
		config.set("Aufgaben.Logs.type", "DestroyBlock");
		config.save();
		start();
		setAlice("date", "2000/01/01");
		assertTimeoutPreemptively(Duration.ofSeconds(10), () -> run("join Alice"));
	}

	@Test
	void breakingCountsUpToTheTask() throws Exception {
		configure(1);
		run("join Alice");
		// The first break of type 1 prints nothing and counts Stone to 1/2; the second reaches
		// 2/2, prints the completion and adds Stone's 3 xp.
		assertEquals("", run("break Alice 1"));
		assertEquals("1/2", progressOf("Stone"));
		assertEquals("[Alice] Stone completed!\n", run("break Alice 1"));
		assertEquals("3", alice("XP"));
		// A third break leaves Stone at 2/2, and a type 1 break leaves Dirt untouched.
		run("break Alice 1");
		assertEquals("2/2", progressOf("Stone"));
		assertEquals("0/2", progressOf("Dirt"));
		// After a restart with a listener that cancels every break ahead of the plug-in, a type 3
		// break leaves Dirt at 0/2.
		start(new CancelBreaks());
		run("break Alice 3");
		assertEquals("0/2", progressOf("Dirt"));
	}

	@Test
	void taskAddedWhileRunningIsDrawnCountedAndShown() throws Exception {
		configure(1);
		// Gravel is added without a restart; each backdated join redraws, up to 100 times, until
		// Gravel is among Alice's three tasks.
		run("addtask destroyblock Gravel 4 13 1 Dig gravel");
		for (int i = 0; i < 100 && progressOf("Gravel") == null; i++) {
			setAlice("date", "2000/01/01");
			run("join Alice");
		}
		// Gravel needs one break of type 13, so a single break completes it.
		assertEquals("[Alice] Gravel completed!\n", run("break Alice 13"));
		// The cp page then shows Gravel's description and its progress of 1/1.
		assertTrue(run("as Alice cp").contains("'Gravel' [Dig gravel, 1/1]"));
	}

	@Test
	void cpOpensTheFirstPage() throws Exception {
		configure(1);
		String page = run("join Alice", "as Alice cp");
		// On page 1, slots 0 and 8 hold panes, reward 1 sits as a chest in slot 11, and the three
		// tasks sit as paper in slots 29, 31 and 33; with one reward there is no page button.
		assertTrue(page.contains("[Alice] opens §bTelvivik 1\n  0 STAINED_GLASS_PANE:0 x1"));
		assertTrue(page.contains("  8 STAINED_GLASS_PANE:0 x1"));
		assertTrue(page.contains("  11 CHEST:0 x1 'Reward1' [Lore1]"));
		assertTrue(page.contains("  29 PAPER:0 x1 '" + alice("prgss1") + "'"));
		assertTrue(page.contains("  31 PAPER:0 x1 '" + alice("prgss2") + "'"));
		assertTrue(page.contains("  33 PAPER:0 x1 '" + alice("prgss3") + "'"));
		assertTrue(page.contains("'Stone' [Break stone, 0/2]"));
		assertFalse(page.contains("page'"));
	}

	@Test
	void pagesHoldThreeRewardsEach() throws Exception {
		configure(7);
		// Seven rewards at three a page give three pages: rewards 1 to 3, 4 to 6, and 7.
		assertEquals(3, Seite.getSeiten());
		String first = run("join Alice", "as Alice cp");
		// Slot 35 holds the next-page button and slot 27 the previous-page button.
		assertTrue(first.contains("  35 STONE_BUTTON:0 x1 'Next page'"));
		assertFalse(first.contains("Previous page"));
		String second = run("click Alice 35");
		// On page 2, reward 4 sits in slot 11 and reward 6 in slot 17, each as a chest whose
		// amount equals the reward number.
		assertTrue(second.contains("opens §bTelvivik 2") && second.contains("  11 CHEST:0 x4 'Reward4'") && second.contains("  17 CHEST:0 x6 'Reward6'"));
		assertTrue(second.contains("  27 STONE_BUTTON:0 x1 'Previous page'") && second.contains("Next page"));
		String third = run("click Alice 35");
		assertTrue(third.contains("opens §bTelvivik 3") && third.contains("  11 CHEST:0 x7 'Reward7'"));
		// The last page has no next button and nothing in slot 14, since only reward 7 is left.
		assertFalse(third.contains("Next page") || third.contains("  14 "));
		assertTrue(run("click Alice 27").contains("opens §bTelvivik 2"));
	}

	@Test
	void xpRowShowsNineXpAPage() throws Exception {
		configure(4);
		run("join Alice");
		setAlice("XP", "12");
		// With 12 XP, page 1's row of slots 0 to 8 covers XP 1 to 9, so its last pane shows data 5
		// instead of 0.
		assertTrue(run("as Alice cp").contains("  8 STAINED_GLASS_PANE:5"));
		// Page 2 covers XP 10 to 18, so 12 fills 12 - 9 = 3 panes, slots 0 to 2, and slot 3 stays
		// at data 0.
		String second = run("click Alice 35");
		assertTrue(second.contains("  2 STAINED_GLASS_PANE:5") && second.contains("  3 STAINED_GLASS_PANE:0"));
	}

	@Test
	void rewardIsClaimedOnce() throws Exception {
		configure(1);
		run("join Alice", "as Alice cp");
		setAlice("XP", "3");
		// 3 XP is enough for reward 1; %player% becomes Alice, and no plug-in owns give, so the
		// server only prints it. A second click is refused.
		assertEquals("[Alice] You earnd this reward\nServer runs: give Alice item1\n", run("click Alice 11"));
		assertEquals("[Alice] You already earnd this reward\n", run("click Alice 11"));
		// Reward 2 gets a command but no name; after a restart with 9 XP, clicking slot 14 prints
		// nothing, while reward 3 in slot 17 is granted.
		run("cp src 2 give %player% item2", "cp srn 3 Reward3", "cp src 3 give %player% item3");
		start();
		setAlice("XP", "9");
		run("as Alice cp");
		assertEquals("", run("click Alice 14"));
		assertEquals("[Alice] You earnd this reward\nServer runs: give Alice item3\n", run("click Alice 17"));
	}

	@Test
	void rewardNeedsThreeXpPerNumber() throws Exception {
		configure(2);
		run("join Alice", "as Alice cp");
		// Reward 2 needs 2 × 3 = 6 XP, so 5 falls short.
		setAlice("XP", "5");
		assertEquals("[Alice] You dont have enough Experince to earn this reward\n", run("click Alice 14"));
	}

	@Test
	void isIntRejectsTextAndOverflow() {
		assertTrue(Utils.isInt("12"));
		assertFalse(Utils.isInt("abc"));
		// 3000000000 is above Integer.MAX_VALUE, 2147483647, so it does not count as an int.
		assertFalse(Utils.isInt("3000000000"));
	}

	@Test
	void taskIsCompletedWhenProgressReachesTheCount() {
		// Progress strings read done/needed: 2/2 counts as completed, 1/2 does not.
		assertTrue(new PlayerSQL().taskCompleted("2/2"));
		assertFalse(new PlayerSQL().taskCompleted("1/2"));
	}
}
