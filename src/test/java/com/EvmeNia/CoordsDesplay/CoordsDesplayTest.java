/*
 * Drives the plugin end to end through a server object that reads plugin.yml, enables the plugin
 * on a temporary folder, and then plays joins, typed command lines and deaths. Each test gets a
 * fresh folder and server from start, so no config.yml or PlayerData.yml exists before enabling
 * and the Broadcast_Death_Coords flag begins false. Replies are read as the last message a sender
 * got, with colour codes removed. Saved state is checked by reading config.yml and PlayerData.yml
 * straight from plugins/CoordsDesplay. Log output from any logger reaches the test through a
 * handler on the root logger.
 */
package com.EvmeNia.CoordsDesplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.StandInServer;
import org.bukkit.StandInServer.OnlinePlayer;
import org.bukkit.StandInServer.Sender;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CoordsDesplayTest {

	/**
	 * A new empty folder for each test, so nothing saved by one test is seen by the next.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final List<String> log = new ArrayList<>();
	private StandInServer server;
	private OnlinePlayer alice;
	private OnlinePlayer bob;

	@Before
	public void start() throws Exception {
		// The plugin's logger is named after its data folder and passes its records up to the root
		// logger, so enable and disable messages land in log in order.
		Logger.getLogger("").addHandler(new Handler() {
			public void publish(LogRecord record) {
				log.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		server = new StandInServer(folder.getRoot());
		// Alice holds every permission the plugin checks; Bob, joined with none, is used for the
		// denied replies.
		alice = server.join("Alice", 10.5, 64, -3.7, "coordsdesplay.self", "coordsdesplay.others",
				"coordsdesplay.death.self", "coordsdesplay.death.others", "coordsdesplay.config.change");
		bob = server.join("Bob", 1, 2, 3);
	}

	/** What the sender was last sent after typing the line, without colour codes. */
	private String says(Sender sender, String line) {
		server.type(sender, line);
		return last(sender);
	}

	private static String last(Sender sender) {
		// Each section sign and the one character after it are removed, so "§aHi" becomes "Hi"; a
		// sender with no messages makes get(-1) throw.
		return sender.messages.get(sender.messages.size() - 1).replaceAll("\u00A7.", "");
	}

	private String file(String name) throws Exception {
		return Files.readString(new File(folder.getRoot(), "plugins/CoordsDesplay/" + name).toPath());
	}

	@Test
	public void enableLoadsDataWritesFlagAndLogs() throws Exception {
		// Enabling alone creates an empty PlayerData.yml and writes the flag as false.
		assertEquals("", file("PlayerData.yml"));
		assertEquals("Broadcast_Death_Coords: false\n", file("config.yml"));
		assertEquals("[Enable sucessfully.]", log.toString());
	}

	@Test
	public void restartReadsFlagAndDeathsBack() throws Exception {
		server.type(server.console, "/bdc true");
		server.die(alice);
		server.stop();
		// Index 1 because the enable message is entry 0.
		assertEquals("Disabled sucessfully.", log.get(1));
		// A second server on the same folder acts as a restart, so the flag and the death point
		// must come back from the saved files.
		server = new StandInServer(folder.getRoot());
		alice = server.join("Alice", 0, 0, 0, "coordsdesplay.death.self");
		// Alice died at 10.5, 64, -3.7, which shows as 10, 64, -3: the parts are cut toward zero,
		// not floored, which would give -4.
		assertEquals("[CoordsDesplay] Your latest death point is at: X:10, Y: 64, Z: -3.", says(alice, "/dp"));
		server.die(alice);
		assertTrue(last(alice).startsWith("Alice has just died"));
	}

	@Test
	public void helpGoesToPlayersAndConsole() {
		assertEquals("[CoordsDesplay] /bdc (True / False) - Changes Broadcast_Death_Coords boolean.",
				says(server.console, "/coordsdesplay"));
		server.type(bob, "/CoordsDesplay");
		// The console and a player get the same help lines; the typed name differs in case from
		// the command, which is still found.
		assertEquals(server.console.messages, bob.messages);
		assertEquals(7, bob.messages.size());
		assertEquals("[CoordsDesplay] Created by Jordan Vale.", bob.messages.get(0).replaceAll("\u00A7.", ""));
	}

	@Test
	public void cdShowsOwnCoordsTruncatedTowardZero() {
		assertEquals("[CoordsDesplay] Your coords are: X: 10, Y: 64, Z: -3.", says(alice, "/cd"));
		assertEquals("[CoordsDesplay] You do not have permission for this.", says(bob, "/cd"));
		assertEquals("[CoordsDesplay] This command is only accesible by in-game players.",
				says(server.console, "/cd"));
		assertEquals("[CoordsDesplay] Usage: /cd [Player]", says(alice, "/cd Bob Alice"));
	}

	@Test
	public void cdShowsOtherPlayersCoords() {
		// The lower-case "bob" still finds Bob because player lookup ignores case.
		assertEquals("[CoordsDesplay] Bob's coords are: X: 1, Y: 2, Z: 3.", says(alice, "/cd bob"));
		assertEquals("[CoordsDesplay] That player is not online.", says(alice, "/cd Carl"));
		assertEquals("[CoordsDesplay] You do not have permission for this.", says(bob, "/cd Alice"));
	}

	@Test
	public void dpShowsOwnDeathPoint() throws Exception {
		assertEquals("[CoordsDesplay] You do not have a death on record!", says(alice, "/dp"));
		server.type(server.console, "/bdc true");
		server.die(alice);
		assertEquals("[CoordsDesplay] Your latest death point is at: X:10, Y: 64, Z: -3.", says(alice, "/dp"));
	}

	@Test
	public void dpShowsOtherPlayersDeathPoint() throws Exception {
		assertEquals("[CoordsDesplay] Bob does not have a death on record!", says(alice, "/dp Bob"));
		server.type(server.console, "/bdc true");
		server.die(bob);
		assertEquals("[CoordsDesplay] Bob's latest death point is at: X:1, Y: 2, Z: 3.", says(alice, "/dp Bob"));
		assertEquals("[CoordsDesplay] That player is not online.", says(alice, "/dp Carl"));
		assertEquals("[CoordsDesplay] Usage: /dp [Player]", says(alice, "/dp Bob Alice"));
	}

	@Test
	public void bdcSetsFlagInAnyCase() throws Exception {
		// "TrUe" and later "FALSE" are accepted, while "yes" or no argument gives the usage line.
		assertEquals("[CoordsDesplay] Boolean 'Broadcast Death Coords' set to: True", says(alice, "/bdc TrUe"));
		assertEquals("Broadcast_Death_Coords: true\n", file("config.yml"));
		assertEquals("[CoordsDesplay] Usage: /bdc (True / False)", says(alice, "/bdc yes"));
		assertEquals("[CoordsDesplay] Usage: /bdc (True / False)", says(alice, "/bdc"));
		assertEquals("[CoordsDesplay] You do not have permission for this.", says(bob, "/bdc false"));
		// Bob's refused attempt leaves the saved flag untouched.
		assertEquals("Broadcast_Death_Coords: true\n", file("config.yml"));
		assertEquals("[CoordsDesplay] Boolean 'Broadcast Death Coords' set to: False",
				says(server.console, "/bdc FALSE"));
		assertEquals("Broadcast_Death_Coords: false\n", file("config.yml"));
	}

	@Test
	public void deathIsStoredAndBroadcastOnlyWithFlagOn() throws Exception {
		// With the flag still false, a death is neither announced nor stored.
		server.die(bob);
		assertTrue(server.console.messages.isEmpty() && alice.messages.isEmpty());
		assertEquals("", file("PlayerData.yml"));
		server.type(server.console, "/bdc true");
		server.die(alice);
		assertEquals("Alice has just died at: X: 10, Y: 64, Z: -3.", last(server.console));
		assertEquals(last(server.console), last(bob));
		// Rejoining replaces Alice at 5, 5, 5; with the flag off her new death keeps the earlier
		// record of 10, 64, -3.
		alice = server.join("Alice", 5, 5, 5, "coordsdesplay.death.self");
		server.type(server.console, "/bdc false");
		server.die(alice);
		assertEquals("LastDeathX:\n  Alice: 10\nLastDeathY:\n  Alice: 64\nLastDeathZ:\n  Alice: -3\n",
				file("PlayerData.yml"));
	}

	@Test
	public void isIntAcceptsOnlyWholeInts() {
		assertTrue(Commands.isInt("12"));
		assertTrue(Commands.isInt("-5"));
		// Rejected are null, the empty string, a decimal, and 2147483648, which is one past the
		// largest int.
		for (String s : new String[] { null, "", "1.5", "2147483648" }) {
			assertFalse(s, Commands.isInt(s));
		}
	}
}
