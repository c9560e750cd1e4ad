/*
 * Checks the hub's player commands end to end. Each test scripts joins, permission grants and
 * typed commands through run, then matches the returned transcript, where each line a recipient
 * sees starts with their bracketed name. Status read-outs give flight, game mode, location, health
 * and hidden players, and file effects are read back from the plugins/Hub folder under dir. Every
 * test first sets up its own players and grants its own Hub.Command node or op, because the
 * commands refuse a sender who has neither.
 */
package evdavia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/** The hub's commands, typed by players at the console. */
class CommandsTest extends ServerTest {

	/**
	 * Exact refusal line a sender gets without the command's node; tests prefix it with the
	 * sender's bracketed name to tell who was refused.
	 */
	private static final String NO_PERM = "hub > You don't have permissions!";
	/**
	 * Tail of the offline-target reply, which begins with the name as typed, so tests build the
	 * full line as name plus a space plus this text.
	 */
	private static final String OFFLINE = "is currently offline or doesn't exist";

	/**
	 * Resolves a file in the plugin's data folder inside the server directory, used to edit
	 * messages.yml and config.yml and to read spawn.yml.
	 */
	private File hubFile(String name) {
		return new File(dir.toFile(), "plugins/Hub/" + name);
	}

	// ---- /fly ----

	@Test
	void flyTogglesOwnFlightAndAnotherPlayers() {
		run("join Steve", "join Alex", "perm Steve Hub.Command.Fly true");
		// Steve holds the Fly node, so /fly with no name toggles his own flight, and status shows
		// both allow-flight and the current flying state.
		String out = run("Steve: /fly", "status Steve");
		assertHas(out, "[Steve] hub > Fly: ON", "allow flight: true, flying: true");
		// with DoubleJump on, a flying player's double tap of space still stops and starts flight
		assertHas(run("jump Steve", "status Steve"), "allow flight: true, flying: false");
		// A second jump turns flying back on, so each jump flips flying while allow-flight stays
		// true.
		assertHas(run("jump Steve", "status Steve"), "allow flight: true, flying: true");
		// Flight was on, so this /fly turns it off and clears allow-flight as well as flying.
		out = run("Steve: /fly", "status Steve");
		assertHas(out, "[Steve] hub > Fly: OFF", "allow flight: false, flying: false");

		// With a name, the sender and the target each get their own line, and only the target's
		// flight changes.
		out = run("Steve: /fly Alex", "status Alex");
		assertHas(out, "[Steve] hub > You have turned on Alex's fly", "[Alex] hub > Steve has turned on your fly",
				"allow flight: true, flying: true");
		out = run("Steve: /fly Alex", "status Alex");
		assertHas(out, "[Steve] hub > You have turned off Alex's fly", "[Alex] hub > Steve has turned off your fly",
				"allow flight: false, flying: false");
	}

	@Test
	void flyRefusesOfflineTargetsConsoleAndPlayersWithoutTheNode() {
		run("join Steve", "join Alex", "perm Steve Hub.Command.Fly true");
		// The name holds a dollar sign and a digit, and the reply must echo it unchanged.
		assertHas(run("Steve: /fly No$1body"), "[Steve] hub > No$1body " + OFFLINE);
		// A console sender is refused before any permission check because the command needs a
		// player.
		assertHas(run("console: fly"), "[console] hub > Only players can perform these commands");
		// Alex lacks the node, so neither his own flight nor Steve's may change; checking every
		// status for "flying: true" covers both at once.
		String out = run("Alex: /fly", "Alex: /fly Steve", "status Alex", "status Steve");
		assertFalse(out.contains("flying: true"), out);
		assertHas(out, "[Alex] " + NO_PERM);
	}

	// ---- /gm, /gms, /gmc, /gma, /gmspec ----

	@Test
	void gmSetsOwnModeAndTargetsModeWithTheTargetTold() {
		run("join Steve", "join Alex", "perm Steve Hub.Command.Gamemode true");
		// The one-letter mode codes map c to CREATIVE and a to ADVENTURE, and the sender's reply
		// names the mode in capitals.
		assertHas(run("Steve: /gm c", "status Steve"), "[Steve] hub > Gamemode: CREATIVE", "gamemode: CREATIVE");
		assertHas(run("Steve: /gm a", "status Steve"), "[Steve] hub > Gamemode: ADVENTURE", "gamemode: ADVENTURE");

		// Messages.TargetGamemode tells the target.
		String out = run("Steve: /gm Alex spec", "status Alex");
		assertHas(out, "[Steve] hub > You have succesfully changed the gamemode for Alex",
				"[Alex] hub > Steve has changed your gamemode\n[Alex] hub > Gamemode: SPECTATOR", "gamemode: SPECTATOR");
		// A numeric code works as well, with 0 giving SURVIVAL.
		assertHas(run("Steve: /gm Alex 0", "status Alex"), "[Alex] hub > Steve has changed your gamemode", "gamemode: SURVIVAL");
	}

	@Test
	void gmShortcutsSetTheSendersMode() {
		run("join Steve", "perm Steve Hub.Command.Gamemode true");
		// Each pair is the shortcut command and the mode it must set on the sender.
		String[][] cases = {{"gmc", "CREATIVE"}, {"gma", "ADVENTURE"}, {"gmspec", "SPECTATOR"}, {"gms", "SURVIVAL"}};
		for (String[] c : cases) {
			assertHas(run("Steve: /" + c[0], "status Steve"), "[Steve] hub > Gamemode: " + c[1], "gamemode: " + c[1]);
		}
	}

	@Test
	void gmUsageOfflineTargetAndNoPermission() {
		run("join Steve", "join Alex", "perm Steve Hub.Command.Gamemode true");
		// A bare /gm gets the usage line listing the codes and shortcuts.
		assertHas(run("Steve: /gm"), "[Steve] hub > /gm [player] <0 - s, 1 - c, 2 - a> or [/gms, /gmc, /gma]");
		// A backslash in the name must be echoed as typed.
		assertHas(run("Steve: /gm No\\body c"), "[Steve] hub > No\\body " + OFFLINE);
		String out = run("Alex: /gm c", "Alex: /gmc", "Alex: /gm Steve c", "status Alex", "status Steve");
		// Splitting with limit -1 keeps trailing empty parts, so the part count minus one is the
		// number of refusals; Pattern.quote stops the brackets and "!" acting as regex syntax. For
		// example, three refusal lines give four parts, hence 3, one for each of /gm c, /gmc and
		// /gm Steve c.
		assertEquals(3, out.split(java.util.regex.Pattern.quote("[Alex] " + NO_PERM), -1).length - 1, out);
		// No refused command may have put anyone into creative.
		assertFalse(out.contains("CREATIVE"), out);
	}

	// ---- /hub, /hub reload ----

	@Test
	void hubShowsTheVersionLines() {
		run("join Steve", "perm Steve Hub.Command.Hub true");
		// The version block is framed by dashed lines and goes only to holders of Hub.Command.Hub.
		assertHas(run("Steve: /hub"), "[Steve] ---------------\n[Steve] Version: 1.0\n[Steve] Author: ExampleAuthor\n[Steve] ---------------");
		run("join Alex");
		// Without the node Alex gets no version block.
		assertFalse(run("Alex: /hub").contains("Version"));
	}

	@Test
	void hubReloadReadsTheFilesAgain() throws IOException {
		// Steve needs the Hub node to reload and the Helpme and Fly nodes to see the changed texts
		// afterwards.
		run("join Steve", "perm Steve Hub.Command.Hub true", "perm Steve Hub.Command.Helpme true", "perm Steve Hub.Command.Fly true");
		// Three texts are changed on disk before any reload, so a reply shows which copy the
		// plugin is using.
		edit(hubFile("messages.yml"), "Reloaded all config files", "Files read again");
		edit(hubFile("messages.yml"), "Fly: &aON", "Flight is on");
		edit(hubFile("config.yml"), "&d/helpme &7- this help", "&d/helpme &7- read again");
		// Without Hub.Command.Hub nothing is read again.
		assertHas(run("join Alex", "Alex: /hub reload", "Steve: /fly"), "[Steve] hub > Fly: ON");
		// Alex's failed reload left the old texts, and his /fly call left Steve flying. After
		// Steve's reload the first /fly turns flight off with the unchanged OFF text, and the
		// second turns it on with the new "Flight is on" text.
		String out = run("Steve: /hub reload", "Steve: /fly", "Steve: /fly", "Steve: /helpme");
		assertHas(out, "[Steve] hub > Files read again", "[Steve] hub > Fly: OFF", "[Steve] hub > Flight is on", "[Steve] /helpme - read again");
	}

	// ---- /sethub, /removehub, back to the hub, void damage ----

	@Test
	void sethubWritesSpawnAndRemovehubClearsIt() {
		// Steve is placed at a known position with yaw 90 and pitch 10 so that every coordinate
		// written to spawn.yml can be checked.
		run("join Steve", "op Steve", "move Steve 3.5 64 -2.5 90 10");
		assertHas(run("Steve: /sethub"), "[Steve] hub > Hub set");
		// The file is loaded fresh from disk, so the asserts see what /sethub wrote rather than
		// any copy the plugin holds.
		YamlConfiguration spawn = YamlConfiguration.loadConfiguration(hubFile("spawn.yml"));
		assertEquals("world", spawn.getString("spawn.world"));
		assertEquals(3.5, spawn.getDouble("spawn.x"));
		assertEquals(64.0, spawn.getDouble("spawn.y"));
		assertEquals(-2.5, spawn.getDouble("spawn.z"));
		assertEquals(90.0, spawn.getDouble("spawn.yaw"));
		assertEquals(10.0, spawn.getDouble("spawn.pitch"));

		assertHas(run("Steve: /removehub"), "[Steve] hub > You have removed the hub!");
		// /removehub deletes the whole spawn section instead of blanking its fields.
		assertFalse(YamlConfiguration.loadConfiguration(hubFile("spawn.yml")).contains("spawn"));
		// A second /removehub finds no spawn section and says so.
		assertHas(run("Steve: /removehub"), "[Steve] hub > The hub location haven't been set!");
	}

	@Test
	void sethubAndRemovehubNeedTheirNodes() {
		run("join Alex");
		// Both refusals arrive in order, one per command.
		assertHas(run("Alex: /sethub", "Alex: /removehub"), "[Alex] " + NO_PERM + "\n[Alex] " + NO_PERM);
		// The refused /sethub must not have written a spawn section.
		assertFalse(YamlConfiguration.loadConfiguration(hubFile("spawn.yml")).contains("spawn"));
		assertHas(run("console: sethub"), "[console] hub > Only players can perform these commands");
	}

	@Test
	void playersBelowLowestOrAboveHighestPointAreSentBackToTheHub() {
		run("join Steve", "op Steve", "move Steve 3.5 64 -2.5 90 10", "Steve: /sethub");
		// Status read-out for a player standing on the hub: coordinates to two places, yaw and
		// pitch to one.
		String hub = "location: world 3.50 64.00 -2.50 yaw 90.0 pitch 10.0";
		// Falling through the void: the next moves below LowestYPoint 0 bring the player back.
		assertHas(run("move Steve 20 -1 20", "wait 5", "status Steve"), hub);
		// Standing at y 256 and 256.5 leaves the player in place.
		assertHas(run("move Steve 20 256 20", "move Steve 20 256.5 20", "status Steve"), "location: world 20.00 256.50 20.00");
		// Moves to 257 and then 258 return the player to the hub; which of the two triggers the
		// return is not pinned down here.
		assertHas(run("move Steve 20 257 20", "move Steve 20 258 20", "status Steve"), hub);
	}

	@Test
	void withoutAHubFallingPlayersAreToldAndVoidDamageIsCancelled() {
		run("join Steve");
		// With no hub set, falling below the lowest point only brings a message, so the player
		// stays at y -2.
		String out = run("move Steve 20 -1 20", "move Steve 20 -2 20", "status Steve");
		assertHas(out, "[Steve] hub > The hub haven't been set! please contact a staff member", "location: world 20.00 -2.00 20.00");
		// VOID damage is cancelled, leaving health full and the player alive.
		assertHas(run("damage Steve VOID 5", "status Steve"), "health: 20.0/20.0", "dead: false");
	}

	// ---- /tp, /tphere ----

	@Test
	void tpAndTphereMovePlayers() {
		// Alex and Steve start at different spots so the status after each command shows who
		// moved.
		run("join Steve", "join Alex", "op Steve", "move Alex 10 64 12", "move Steve -5 64 3");
		String out = run("Steve: /tp Alex", "status Steve");
		assertHas(out, "[Steve] hub > You have teleported to Alex", "location: world 10.00 64.00 12.00");
		// Steve is put back first, so /tphere must bring Alex to -5 64 3.
		out = run("move Steve -5 64 3", "Steve: /tphere Alex", "status Alex");
		assertHas(out, "[Steve] hub > You have teleported Alex to you", "location: world -5.00 64.00 3.00");
	}

	@Test
	void tpAndTphereUsageOfflineAndNoPermission() {
		run("join Steve", "join Alex", "op Steve");
		// With no name each command answers with its own usage line.
		assertHas(run("Steve: /tp", "Steve: /tphere"), "[Steve] hub > /tp <player>", "[Steve] hub > /tphere <player>");
		assertHas(run("Steve: /tp Nobody", "Steve: /tphere Nobody"), "[Steve] hub > Nobody " + OFFLINE + "\n[Steve] hub > Nobody " + OFFLINE);
		run("move Steve 9 64 9");
		String out = run("Alex: /tp Steve", "Alex: /tphere Steve", "status Alex", "status Steve");
		// After both refusals Alex is still at the world spawn 0.5 64 0.5 and Steve still at 9 64
		// 9.
		assertHas(out, "[Alex] " + NO_PERM + "\n[Alex] " + NO_PERM, "location: world 0.50 64.00 0.50", "location: world 9.00 64.00 9.00");
	}

	// ---- /msg ----

	@Test
	void msgSendsBothFormats() {
		run("join Steve", "join Alex", "join Bob", "perm Steve Hub.Command.Message true");
		String out = run("Steve: /msg Alex see you at spawn");
		// Sender and receiver see the same text framed in mirrored form, with "Me" standing for
		// themselves.
		assertHas(out, "[Steve] Me - Alex > see you at spawn", "[Alex] Steve - Me > see you at spawn");
		// A private message must reach nobody else, so Bob has no line at all.
		assertFalse(out.contains("[Bob]"), out);
	}

	@Test
	void msgUsageNoMessageSelfOfflineAndNoPermission() {
		run("join Steve", "join Alex", "perm Steve Hub.Command.Message true");
		assertHas(run("Steve: /msg"), "[Steve] hub > /msg <player> <msg>");
		// A name with no text after it is refused instead of sending an empty message.
		assertHas(run("Steve: /msg Alex"), "[Steve] hub > You didn't specify a message!");
		assertHas(run("Steve: /msg Steve hi"), "[Steve] hub > You cannot message yourself");
		assertHas(run("Steve: /msg Nobody hi"), "[Steve] hub > Nobody " + OFFLINE);
		String out = run("Alex: /msg Steve hi");
		assertHas(out, "[Alex] " + NO_PERM);
		// The refused message must not reach Steve.
		assertFalse(out.contains("[Steve]"), out);
	}

	// ---- /staffchat ----

	@Test
	void staffchatTalkStaysOutOfPublicChat() {
		// Steve and Alex are both ops and so both get staff chat, while Bob gets none.
		run("join Steve", "join Bob", "join Alex", "op Steve", "op Alex");
		assertHas(run("Steve: /staffchat join"), "[Steve] hub > You have joined the staff chat");
		// Once joined, Steve's plain chat goes to staff chat only.
		String out = run("Steve: meeting at 5");
		assertHas(out, "[Steve] Staffchat: Steve > meeting at 5", "[Alex] Staffchat: Steve > meeting at 5");
		assertFalse(out.contains("[Bob]"), out);
		assertHas(run("Steve: /staffchat leave"), "[Steve] hub > You have left the staff chat");
		String chat = run("Steve: back in public");
		// The (?s) flag lets . cross line breaks, and [^\n]* allows whatever group prefix precedes
		// the name, so after leaving, Bob sees a public line ending in Steve's message.
		assertTrue(chat.matches("(?s).*\\[Bob\\] [^\n]*Steve: back in public\n.*"), chat);
	}

	@Test
	void staffchatUsageRepeatsAndNoPermission() {
		run("join Steve", "join Bob", "perm Steve Hub.Command.Staffchat true");
		assertHas(run("Steve: /staffchat"), "[Steve] hub > /staffchat <join, leave>");
		// Leaving without having joined gives its own reply.
		assertHas(run("Steve: /staffchat leave"), "[Steve] hub > You are not in the staff chat");
		// The second join is refused because Steve is already in.
		assertHas(run("Steve: /staffchat join", "Steve: /staffchat join"), "[Steve] hub > You are already in the staff chat");
		assertHas(run("Bob: /staffchat join"), "[Bob] " + NO_PERM);
	}

	// ---- /vanish ----

	@Test
	void vanishHidesFromEveryoneAndShowsAgain() {
		run("join Steve", "join Alex", "join Bob", "perm Steve Hub.Command.Vanish true");
		// Status of Steve himself is included to make sure the hidden list counts only the two
		// other viewers.
		String out = run("Steve: /vanish", "status Alex", "status Bob", "status Steve");
		assertHas(out, "[Steve] hub > You have turned vanish ON");
		// Alex's and Bob's read-outs must each list Steve as hidden, so the line appears exactly
		// twice.
		assertEquals(2, out.split("hidden players: Steve\n", -1).length - 1, out);
		out = run("Steve: /vanish", "status Alex", "status Bob");
		assertHas(out, "[Steve] hub > You have turned vanish OFF");
		assertFalse(out.contains("hidden players: Steve"), out);

		out = run("Alex: /vanish", "status Steve");
		// Alex's refused /vanish leaves Steve seeing everyone.
		assertHas(out, "[Alex] " + NO_PERM, "hidden players: none");
	}

	// ---- /broadcast ----

	@Test
	void broadcastInItsThreeFormats() {
		run("join Steve", "join Alex", "perm Steve Hub.Command.Broadcast true");
		// The "name" form tags the message with the sender and reaches every player and the
		// console.
		assertHas(run("Steve: /broadcast name server restart"), "[Alex] Broadcast [Steve] > server restart",
				"[Steve] Broadcast [Steve] > server restart", "[console] Broadcast [Steve] > server restart");
		String out = run("Steve: /broadcast -a server restart");
		// The trailing line break proves the "-a" form sends the bare text with nothing added
		// after it.
		assertHas(out, "[Alex] server restart\n");
		assertFalse(out.contains("Broadcast"), out);
		// With no flag the message carries the plain Broadcast frame without a name.
		assertHas(run("Steve: /broadcast server restart"), "[Alex] Broadcast > server restart");
	}

	@Test
	void broadcastUsageNoMessageAndNoPermission() {
		run("join Steve", "join Alex", "perm Steve Hub.Command.Broadcast true");
		assertHas(run("Steve: /broadcast"), "[Steve] hub > /broadcast [name, -a] <message>");
		String out = run("Steve: /broadcast name", "Steve: /broadcast -a");
		// "name" and "-a" with no text are each refused.
		assertHas(out, "[Steve] hub > You didn't specify a message!\n[Steve] hub > You didn't specify a message!");
		// A refused broadcast reaches no one else.
		assertFalse(out.contains("[Alex]"), out);
		out = run("Alex: /broadcast hi");
		assertHas(out, "[Alex] " + NO_PERM);
		assertFalse(out.contains("[Steve]"), out);
	}

	// ---- /clearchat ----

	@Test
	void clearchatPushesChatAwayThenTellsEveryone() {
		// Alex has already chatted, so there is earlier chat to push away.
		run("join Steve", "join Alex", "perm Steve Hub.Command.Clearchat true", "Alex: old line");
		String out = run("Steve: /clearchat");
		for (String who : new String[] {"Steve", "Alex"}) {
			String line = "[" + who + "] hub > The chat has been cleared by: Steve";
			assertHas(out, line);
			// Counts lines made only of the bracketed name and a space, that is, empty chat lines;
			// each player must get exactly 100 of them.
			assertEquals(100, out.split("(?m)^\\[" + who + "\\] $", -1).length - 1, out);
			// Every blank line must come before the announcement, so the notice is the last thing
			// left on screen.
			assertTrue(out.lastIndexOf("[" + who + "] \n") < out.indexOf(line), out);
		}
		assertHas(out, "[console] hub > The chat has been cleared by: Steve");
		out = run("Alex: /clearchat");
		// The whole transcript is one refusal line, so a refused /clearchat sends no blank lines
		// to anyone.
		assertEquals("[Alex] " + NO_PERM + "\n", out);
	}

	// ---- /helpme ----

	@Test
	void helpmeSendsTheConfiguredLines() {
		run("join Steve", "join Alex", "perm Steve Hub.Command.Helpme true");
		// Colour codes in the configured help lines are stripped in the transcript, leaving the
		// text between dashed title lines.
		assertHas(run("Steve: /helpme"), "[Steve] ---------- Help ----------\n[Steve] /hub - plug-in version\n"
				+ "[Steve] /msg <player> <message> - private message\n[Steve] /helpme - this help\n");
		assertHas(run("Alex: /helpme"), "[Alex] " + NO_PERM);
	}
}
