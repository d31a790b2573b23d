/*
 * Drives the plug-in through standin.server: each test builds a fresh server in a JUnit temporary
 * folder, feeds it input lines such as "join NAME NODES..." or "NAME /command args", and compares
 * the "[NAME] TEXT" lines it printed. The server's constructor enables the plug-in at once, so
 * start already leaves the start message in printed. run resets printed before each batch, so a
 * test sees only the output of its own lines. Several tests edit plugins/ChatClear/config.yml and
 * then call start again or send a reload command to see whether the plug-in reads the edit.
 */
package com.brivivan.main1;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.server;

/** Runs the plug-in on the stand-in server in a temporary folder, as the host would. */
class chatclearTest {
	static final String PREFIX = "§8[§bChatClear§8] §7";
	/**
	 * Every permission node the tests grant, with a leading space so it can be appended straight
	 * after "join NAME".
	 */
	static final String ALL = " chatclear.use chatclear.clear chatclear.help chatclear.info chatclear.reload chatclear.otherclear";

	@TempDir
	File dir;
	Path config;
	/**
	 * Kept across servers: start does not reset it, so a second start adds to what is already
	 * there unless the test resets it first.
	 */
	ByteArrayOutputStream printed = new ByteArrayOutputStream();
	server server;

	@BeforeEach
	void start() throws Exception {
		server = new server(dir, new PrintStream(printed, true, UTF_8));
		// The stub JavaPlugin puts the config at plugins/<plugin.yml name>/config.yml under dir,
		// so this path holds only while the plug-in's name is ChatClear.
		config = dir.toPath().resolve("plugins/ChatClear/config.yml");
	}

	/** Runs the lines and returns what they printed. */
	List<String> run(String... lines) {
		printed.reset();
		for (String line : lines)
			server.run(line);
		// Splits on line breaks so each message becomes one element; a blank message, as a clear
		// sends, comes out as "[NAME] " with its trailing space.
		return printed.toString(UTF_8).lines().toList();
	}

	@Test
	void startSendsStartMessageAndKeepsAnExistingConfig() throws Exception {
		// The constructor called in start has already enabled the plug-in, so its message is in
		// printed without any run.
		assertEquals("[console] §aChatClear is enabled.\n", printed.toString(UTF_8));
		assertTrue(Files.readString(config).contains("ClearLines: 100"));
		Files.writeString(config, "StartMessage: '&bEdited'");
		printed.reset();
		// A second server over the same folder enables a new plug-in instance, which must read the
		// edited file rather than overwrite it.
		start();
		assertEquals("[console] §bEdited\n", printed.toString(UTF_8));
		assertEquals("StartMessage: '&bEdited'", Files.readString(config));
	}

	@Test
	void stopSendsStopMessage() {
		printed.reset();
		server.stop();
		assertEquals("[console] §cChatClear is disabled.\n", printed.toString(UTF_8));
	}

	@Test
	void joinSendsDescriptionWithVersion() {
		assertEquals(List.of("[Steve] §7This server runs §aChatClear v1.0§7.", "[Steve] §7Type §c/chatclear help §7for its commands (v1.0)."),
				run("join Steve"));
	}

	@Test
	void noArgumentShowsUsageWithColouredPrefix() {
		String usage = "[Steve] " + PREFIX + "Type §c/chatclear help §7for the commands.";
		run("join Steve chatclear.use");
		assertEquals(List.of(usage, usage), run("Steve /chatclear", "Steve /clearplayer"));
	}

	@Test
	void clearReachesEveryPlayer() {
		run("join Alex", "join Steve" + ALL);
		List<String> out = run("Steve /chatclear CLEAR");
		for (String name : List.of("[Alex] ", "[Steve] ")) {
			// The 100 blank lines match ClearLines: 100 in the default config, and every joined
			// player gets them, with or without nodes.
			assertEquals(100, out.stream().filter(name::equals).count());
			assertTrue(out.contains(name + PREFIX + "§aThe chat was cleared by Steve."));
		}
		// The sender's own confirmation and the level-up sound come last, after the broadcast.
		assertEquals(List.of("[Steve] " + PREFIX + "§aYou cleared the chat.", "[Steve] sound ENTITY_PLAYER_LEVELUP"), out.subList(out.size() - 2, out.size()));
	}

	@Test
	void helpShowsCommandsAndVersion() {
		run("join Steve" + ALL);
		List<String> out = run("Steve /chatclear help");
		assertEquals(8, out.size());
		assertTrue(out.get(0).contains(" §e- §av1.0 "));
		assertEquals("[Steve] §a§c/chatclear reload §7- §aPlugin reloader command", out.get(5));
	}

	@Test
	void infoShowsPrefixAndVersion() {
		run("join Steve" + ALL);
		assertEquals("[Steve] " + PREFIX + "Your current version: §a1.0", run("Steve /chatclear info").get(3));
	}

	@Test
	void reloadReadsEditedConfig() throws Exception {
		run("join Steve" + ALL);
		// Changes both the prefix and the reload text in the file, so the reply shows that both
		// were read again and that & codes became § ones.
		Files.writeString(config, Files.readString(config).replace("&8[&bChatClear&8] &7", "&e>> ").replace("The config was reloaded", "Reloaded"));
		assertEquals(List.of("[Steve] §e>> §aReloaded."), run("Steve /chatclear reload"));
	}

	@Test
	void clearplayerClearsOnlyTheTarget() {
		run("join Alex", "join Bob", "join Steve" + ALL);
		List<String> out = run("Steve /clearplayer alex");
		// 100 blank lines to Alex plus one line each to Alex and Steve makes 102; Bob and Steve
		// get no blank lines.
		assertEquals(102, out.size());
		assertEquals(100, out.stream().filter("[Alex] "::equals).count());
		assertEquals(List.of("[Alex] §aYour chat was cleared by Steve.", "[Steve] §aYou cleared the chat of Alex."), out.subList(100, 102));
	}

	@Test
	void consoleClearsChat() {
		run("join Steve");
		// The console holds every node because the stub gives it a null node list. The clearplayer
		// part prints 100 blank lines and 2 more lines, with the console's reply at 101. The clear
		// part prints 100 blank lines, then Steve's broadcast at 202 and one more line, for 204 in
		// all.
		List<String> out = run("console /clearplayer Steve", "console /chatclear clear");
		assertEquals(204, out.size());
		assertEquals("[console] §aYou cleared the chat of Steve.", out.get(101));
		assertEquals("[Steve] " + PREFIX + "§aThe chat was cleared by console.", out.get(202));
	}

	@Test
	void withoutNodeEachCommandSendsDenyMessage() {
		run("join Steve");
		String[][] cases = { { "/chatclear", "use" }, { "/chatclear clear", "clear" }, { "/chatclear help", "help" }, { "/chatclear info", "info" },
				{ "/chatclear reload", "reload" }, { "/clearplayer Steve", "otherclear" } };
		for (String[] c : cases)
			assertEquals(List.of("[Steve] " + PREFIX + "§cYou lack the permission §echatclear." + c[1] + "§c."), run("Steve " + c[0]));
	}

	@Test
	void clearplayerWithOfflineNameSendsNotFound() {
		run("join Steve" + ALL);
		assertEquals(List.of("[Steve] §cThat player is not online."), run("Steve /clearplayer Ghost"));
	}

	@Test
	void joinDescriptionCanBeTurnedOff() throws Exception {
		Files.writeString(config, Files.readString(config).replace("Enable: true", "Enable: false"));
		start();
		// Starting again after the edit makes the new plug-in read Enable: false, so a join prints
		// nothing.
		assertEquals(List.of(), run("join Steve"));
	}
}
