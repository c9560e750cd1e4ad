/*
 * Covers what the hub does around a player's stay and the server's life: first and later joins,
 * quits, chat handling, world and inventory protections, death and respawn, server stop and the
 * server-list ping. Tests script actions through run and read the transcript, entity and inventory
 * read-outs, the live Player from player, the plugin's particle map, and YAML files in
 * plugins/Hub. Cosmetics are picked through cosmetics with menu positions, and the inline notes
 * name what each pick is. Several tests build state across phases, such as ops, a set hub or
 * vanish, so the order of run calls within a test matters.
 */
package evdavia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** Server stop, join, quit, chat, protections, respawn and the server-list ping. */
class LifecycleTest extends ServerTest {

	/**
	 * Line sent to a player whenever the hub should move them there but no hub has been set.
	 */
	private static final String NO_HUB = "hub > The hub haven't been set! please contact a staff member";

	/** The id of the first live entity of this type in an "entities" read-out. */
	private static String id(String entities, String type) {
		// The \b after the type stops PIG from matching inside a longer name such as PIG_ZOMBIE,
		// and the first match wins when several entities share a type.
		Matcher m = Pattern.compile("#(\\d+) " + type + "\\b").matcher(entities);
		assertTrue(m.find(), () -> "no " + type + " in:\n" + entities);
		return m.group(1);
	}

	/**
	 * Loads a data file fresh from disk each time, so repeated calls see the latest writes.
	 */
	private YamlConfiguration yml(String name) {
		return YamlConfiguration.loadConfiguration(new File(dir.toFile(), "plugins/Hub/" + name));
	}

	@Test
	void stopRemovesPetsAndMountsAndDropsDisguises() {
		run("join Steve", "op Steve");
		cosmetics("Steve", 10, 11); // Morphs > Enderman
		cosmetics("Steve", 12, 11); // Pets > Pig
		cosmetics("Steve", 11, 13); // Mounts > Adranus
		// Before stopping, the pig, the horse mount carrying Steve and a disguise must all exist,
		// or the checks after the stop prove nothing.
		String before = run("entities", "status Steve");
		assertHas(before, "PIG", "HORSE", "passenger Steve");
		assertFalse(before.contains("disguise: none"), before);

		String after = run("stop", "entities", "status Steve");
		// After the stop one entity is left and Steve's disguise is gone.
		assertHas(after, "entities: 1", "disguise: none");
		assertFalse(after.contains("PIG at") || after.contains("HORSE at"), after);
	}

	@Test
	void firstJoinGivesHubStateDataCreditsAndBroadcasts() {
		String out = run("join Steve", "inv Steve", "status Steve");
		// A first join broadcasts a running count, gives the hub items in fixed hotbar slots and
		// sends the no-hub notice because no hub exists yet.
		assertHas(out, "[console] hub > Steve has joined the server for first time! (1)", "[console] [+]Steve joined the server",
				"[Steve] " + NO_HUB, "0: COMPASS x1 \"Server Selector\"", "1: BOW x1 \"Teleport Bow\"", "4: ENDER_CHEST x1 \"Cosmetics\"",
				"6: MAGMA_CREAM x1 \"Players: Shown\"", "7: REDSTONE_COMPARATOR x1 \"Settings\"", "8: ARROW x1 \"Teleport Arrow\"",
				"level: -10");
		assertEquals("Default", yml("players.yml").getString("Steve.Group"));
		// The new player's stored node list is created holding PermissionsTest.1.
		assertTrue(yml("players.yml").getStringList("Steve.Permissions").contains("PermissionsTest.1"));
		assertTrue(player("Steve").hasPermission("PermissionsTest.2"));
		assertTrue(player("Steve").hasPermission("Hub.Particle.Crit")); // from the Default group
		assertTrue(yml("credits.yml").contains("Players.Steve"));
		// The default -1 tells a missing key from a stored 0, so this proves a zero balance was
		// written.
		assertEquals(0, yml("credits.yml").getInt("Players.Steve", -1));

		// The second new player makes the count 2, and the earlier player sees the announcement.
		assertHas(run("join Alex"), "[Steve] hub > Alex has joined the server for first time! (2)");
		assertEquals(2, yml("unique_joins.yml").getInt("UniqueJoins"));
	}

	@Test
	void returningPlayerIsResetSentToHubAndDoesNotSeeVanished() {
		run("join Steve", "op Steve");
		cosmetics("Steve", 13, 11); // Hats > Stone: a helmet
		// Steve ends with diamonds, a hat, a hub at 5 64 5, a position away from it and no op, so
		// the rejoin must undo each of these.
		run("give Steve DIAMOND 3", "move Steve 5 64 5", "Steve: /sethub", "move Steve 9 64 9", "deop Steve", "quit Steve");
		// Alex vanishes before Steve returns, so the rejoin must hide Alex from Steve.
		run("join Alex", "op Alex", "Alex: /vanish");

		String out = run("join Steve", "inv Steve", "status Steve");
		assertFalse(out.contains("Steve has joined the server for first time"), out);
		assertHas(out, "[+]Steve joined the server", "4: ENDER_CHEST x1 \"Cosmetics\"", "location: world 5.00 64.00 5.00",
				"hidden players: Alex");
		// The rejoin clears extra items and the hat, and with a hub set no no-hub notice is sent.
		assertFalse(out.contains("DIAMOND") || out.contains("helmet:") || out.contains(NO_HUB), out);
		assertTrue(player("Steve").hasPermission("PermissionsTest.1")); // stored permissions given again
		// A returning player does not raise the unique join count.
		assertEquals(2, yml("unique_joins.yml").getInt("UniqueJoins"));
	}

	@Test
	void quitRemovesPetMountParticleAndVanishAndFollowsQuitMessageRules() throws Exception {
		run("join Steve", "join Alex", "op Steve");
		cosmetics("Steve", 12, 11); // Pets > Pig
		cosmetics("Steve", 11, 13); // Mounts > Adranus
		cosmetics("Steve", 15, 12, 10); // Particles > Normal > Crit
		Player steve = player("Steve");
		// The Crit pick must have put an entry for Steve in the plugin's particle map.
		assertNotNull(plugin().particle.get(steve));

		String out = run("quit Steve", "entities");
		// Steve is an op, and his quit shows no quit line while his pet and mount are removed.
		assertFalse(out.contains("PIG") || out.contains("HORSE") || out.contains("left the"), out); // staff quit silently
		// The quit removed Steve's particle entry.
		assertNull(plugin().particle.get(steve));

		run("perm Alex Hub.Command.Vanish true", "Alex: /vanish", "join Carl");
		assertHas(run("quit Alex"), "[console] [-]Alex left the server");
		// Alex's vanish ended with the quit: seen by who was online and by who joins
		assertHas(run("join Alex", "join Bob", "status Carl"), "hidden players: none");
		assertHas(run("status Bob"), "hidden players: none");

		// Quit lines are turned off by config, and the change only counts after /hub reload.
		edit(dir.resolve("plugins/Hub/config.yml").toFile(), "DisableQuit: false", "DisableQuit: true");
		run("perm Bob Hub.Command.Hub true", "Bob: /hub reload");
		assertFalse(run("quit Bob").contains("left the"));
	}

	@Test
	void chatFormatColoursAdvertisingAndPetName() {
		run("join Steve", "join Alex", "op Alex");
		// Without Hub.ChatColors the ampersand code stays as typed; with it the code becomes a
		// colour, which the transcript strips, leaving "hello".
		String out = run("Steve: hi &cthere", "perm Steve Hub.ChatColors true", "Steve: &ahello");
		assertHas(out, "[Alex] <Player> Steve: hi &cthere", "[Alex] <Player> Steve: hello");
		assertFalse(out.contains("&ahello"), out);

		out = run("Steve: join play.example.net:25565 now");
		// A message holding a host and port is withheld from chat, and ops are told who advertised
		// and what.
		assertHas(out, "[Alex] hub > Steve has advertised!", "[Alex] hub > Advertised: play.example.net:25565");
		// The rest of the text is not delivered, and the sender gets no notice about himself.
		assertFalse(out.contains("now") || out.contains("[Steve] hub > Steve has advertised"), out);

		cosmetics("Alex", 12, 11); // Pets > Pig
		String pig = id(run("entities"), "PIG");
		// Right-clicking the pet arms a rename that takes the next chat line.
		assertHas(run("interact Alex " + pig), "[Alex] hub > Type something in chat to rename your pet");
		// The rename line is consumed and colour-stripped; wait 1 lets the new name show on the
		// pig before the read-out; the next line is ordinary chat again.
		out = run("Alex: &bBuddy", "wait 1", "entities", "Alex: hi");
		assertHas(out, "[Alex] hub > You have succesfully renamed your pet to: Buddy", "PIG at", "name \"Buddy\"", "[Steve] <Player> Alex: hi");
		assertFalse(out.contains("Alex: Buddy") || out.contains("Alex: &bBuddy"), out);
	}

	@Test
	void protections() {
		run("join Steve", "join Alex", "hold Steve 4");
		// Slot 4 holds the Cosmetics chest, and neither the drop nor the click may take it out of
		// the inventory.
		String out = run("drop Steve", "click Steve 40", "inv Steve", "entities");
		assertHas(out, "4: ENDER_CHEST x1 \"Cosmetics\"");
		assertFalse(out.contains("DROPPED_ITEM") || out.contains("cursor:"), out);
		run("perm Steve Hub.Bypass.Playerinventory true", "click Steve 42", "perm Steve Hub.Bypass.Playerinventory unset");
		// Without the bypass node the drag does not place the item, which is left on the cursor.
		assertHas(run("drag Steve 20 21", "inv Steve"), "cursor: MAGMA_CREAM");
		// With the bypass the same drag puts the item in slot 20.
		assertHas(run("perm Steve Hub.Bypass.Playerinventory true", "drag Steve 20 21", "inv Steve"), "20: MAGMA_CREAM");

		out = run("hunger Steve 5", "hit Alex Steve", "damage Steve FALL 5", "status Steve");
		// Hunger, a player hit and fall damage are all cancelled, so health and food stay full.
		assertHas(out, "health: 20.0/20.0, food: 20");

		// Two dozen throws give thrown eggs many chances to hatch, and none may produce a chicken.
		for (int k = 0; k < 24; k++) {
			run("egg Steve");
		}
		// The natural zombie spawn is cancelled while the custom villager spawns at 3 64 3.
		out = run("wait 60", "spawn ZOMBIE NATURAL", "spawn VILLAGER CUSTOM 3 64 3", "entities");
		assertHas(out, "spawn of ZOMBIE cancelled");
		assertFalse(out.contains("CHICKEN"), out);
		// Interacting with the villager opens no trade window.
		assertHas(run("interact Steve " + id(out, "VILLAGER"), "status Steve"), "open inventory: none");

		run("op Steve");
		cosmetics("Steve", 14, 15); // Gadgets > Melon Launcher, into hotbar slot 1
		String slices = run("hold Steve 0", "use Steve", "wait 30", "entities");
		// Picking up a launched slice gives SPEED 1 for 100 ticks.
		assertHas(run("pickup Steve " + id(slices, "DROPPED_ITEM MELON"), "status Steve", "inv Steve"), "potion effects: SPEED 1 (100t)");

		out = run("die Steve", "entities");
		// A death brings no death message and leaves no drops.
		assertFalse(out.contains("died") || out.contains("Back to hub"), out); // no death message, no drops
	}

	@Test
	void respawnGivesItemsBackEndsPvpAndHidesXp() {
		run("join Steve", "join Alex");
		cosmetics("Steve", 24); // PvP Mode
		cosmetics("Alex", 24);
		// After 61 ticks with both in PvP mode, Alex's hit is expected to damage Steve.
		run("wait 61", "hold Alex 0", "hit Alex Steve");
		assertFalse(run("status Steve").contains("health: 20.0/20.0"));

		String out = run("die Steve", "respawn Steve", "inv Steve", "status Steve");
		// Respawn gives the hub items back and, with no hub, sends the no-hub notice.
		assertHas(out, "[Steve] " + NO_HUB, "4: ENDER_CHEST x1 \"Cosmetics\"", "8: ARROW x1 \"Teleport Arrow\"", "level: -10");
		assertHas(run("hit Alex Steve", "status Steve"), "health: 20.0/20.0"); // PvP over: Alex's hit is cancelled

		run("op Steve", "move Steve 5 64 5", "Steve: /sethub", "move Steve 9 64 9");
		// With a hub set the respawn puts Steve at the hub and not where he died.
		assertHas(run("die Steve", "respawn Steve", "status Steve"), "location: world 5.00 64.00 5.00");
	}

	@Test
	void pingShowsMotdAndOneMoreSlot() {
		// The expected MOTD holds a literal backslash and n, not a line break, and the player
		// limit shown is one above the online count: 0 online gives 0/1.
		assertHas(run("ping"), "MOTD: Hub - Welcome!\\nJoin the lobby players 0/1");
		// One player online gives 1/2.
		assertHas(run("join Steve", "ping"), "players 1/2");
	}
}
