/*
 * Drives the hub's world features through console lines: the settings toggles and stacker file,
 * bows, gadget rides, jumps and pads, pets, sidebar, broadcasts, tab list, weather and time, and
 * the hub sparks. Helpers read coordinates out of read-outs and measure distances between them.
 * Several tests edit config.yml and call start again, so the changed file is read on the next
 * enable.
 */
package evdavia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** Settings menu, stacker, bows, rides, jumps, particles, sidebar, broadcasts, tab list, weather and the hub sparks. */
class WorldTest extends ServerTest {

	/**
	 * Index 7 is the settings item and slot 22 its stacker toggle, so a second call on the same
	 * player turns the stacker off again.
	 */
	private String stackerOn(String p) {
		return run("hold " + p + " 7", "use " + p, "click " + p + " 22", "close " + p);
	}

	/** x y z after the given text ("PIG at", "location: world") in a read-out. */
	private static double[] at(String out, String before) {
		// Captures the three numbers after the quoted prefix, allowing a minus sign and comma
		// decimals; "PIG at 40,50 64,00 0,50" gives {40.5, 64.0, 0.5}.
		Matcher m = Pattern.compile(Pattern.quote(before) + " (-?[\\d.,]+) (-?[\\d.,]+) (-?[\\d.,]+)").matcher(out);
		assertTrue(m.find(), () -> "no \"" + before + "\" in:\n" + out);
		return new double[] {num(m.group(1)), num(m.group(2)), num(m.group(3))};
	}

	private static double num(String s) {
		// Read-outs may use a comma decimal separator, which Double.parseDouble rejects.
		return Double.parseDouble(s.replace(',', '.'));
	}

	private static double dist(double[] a, double[] b) {
		return Math.sqrt(Math.pow(a[0] - b[0], 2) + Math.pow(a[1] - b[1], 2) + Math.pow(a[2] - b[2], 2));
	}

	private String stackerFile() throws Exception {
		return new String(Files.readAllBytes(new File(dir.toFile(), "plugins/Hub/stacker.yml").toPath()), "UTF-8");
	}

	@Test
	void settingsMenuTogglesSpeedJumpAndStacker() throws Exception {
		run("join Steve");
		String out = run("hold Steve 7", "use Steve", "inv Steve");
		assertHas(out, "open \"Settings\"", "20: INK_SACK:8 x1 \"Speed: Off\"", "22: INK_SACK:8 x1 \"Stacker: Off\"",
				"24: INK_SACK:8 x1 \"Jump: Off\"");
		out = run("click Steve 20", "click Steve 24", "click Steve 22", "inv Steve", "status Steve");
		assertHas(out, "[Steve] hub > You have activated your speed!", "[Steve] hub > You have activated your jump!",
				"[Steve] hub > You have activated your stacker!", "20: INK_SACK:10 x1 \"Speed: On\"", "24: INK_SACK:10 x1 \"Jump: On\"",
				"22: INK_SACK:10 x1 \"Stacker: On\"", "potion effects: SPEED 1 (infinite), JUMP 1 (infinite)");
		// Turning the stacker on writes Steve: 'yes' into stacker.yml, and turning it off removes
		// Steve's entry entirely.
		assertTrue(stackerFile().contains("Steve: 'yes'"), stackerFile());
		// the menu opened anew shows the states: speed and jump from the player's lists, the stacker from stacker.yml
		assertHas(run("close Steve", "use Steve", "inv Steve"), "20: INK_SACK:10 x1 \"Speed: On\"", "22: INK_SACK:10 x1 \"Stacker: On\"");
		out = run("click Steve 20", "click Steve 22", "status Steve", "inv Steve");
		assertHas(out, "[Steve] hub > You have de-activated your speed!", "[Steve] hub > You have de-activated your stacker!",
				"potion effects: JUMP 1 (infinite)", "20: INK_SACK:8 x1 \"Speed: Off\"", "22: INK_SACK:8 x1 \"Stacker: Off\"");
		assertFalse(stackerFile().contains("Steve"), stackerFile());
		assertHas(run("click Steve 24", "status Steve"), "[Steve] hub > You have de-activated your jump!", "potion effects: none");
	}

	@Test
	void stackerPicksUpAPlayerAndThrowsThem() {
		run("join Steve", "join Alex", "op Alex");
		// Stacking is refused while the stacker is off on Steve's side, then Alex's, then while
		// Alex is in creative.
		assertHas(run("interact Steve Alex"), "[Steve] hub > You don't have stacker enabled!");
		stackerOn("Steve");
		assertHas(run("interact Steve Alex"), "[Steve] hub > Alex does not have stacker enabled!");
		stackerOn("Alex");
		assertHas(run("Alex: /gmc", "interact Steve Alex", "Alex: /gms", "status Steve"),
				"[Steve] hub > Alex is in creative! you can't stack him/her", "vehicle: none, passenger: none");
		assertHas(run("interact Steve Alex", "status Steve"), "vehicle: none, passenger: Alex");
		// Facing yaw -90 and hitting Alex throws the passenger off with a velocity starting at
		// 1.50.
		String out = run("move Steve 0.5 64 0.5 -90 0", "hit Steve Alex", "status Alex", "status Steve");
		assertHas(out, "Alex status:", "vehicle: none, passenger: none", "velocity: 1.50 ");
		assertFalse(out.contains("passenger: Alex"), out);
	}

	@Test
	void teleportBowTakesTheShooterWhereTheArrowLandsAndGivesTheArrowBack() throws Exception {
		// Pitch -20 aims the teleport bow upward so the arrow travels well along z.
		run("join Steve", "hold Steve 1", "move Steve 0.5 64 0.5 0 -20", "shoot Steve");
		// The arrow in index 8 is taken away while the shot flies.
		assertFalse(run("inv Steve").contains("8: ARROW"));
		String out = run("wait 70", "status Steve", "inv Steve", "entities");
		// "entities: 1" means only Steve is left, so the arrow was removed on landing.
		assertHas(out, "[Steve sound] ENDERMAN_TELEPORT", "effects: ENDER_SIGNAL", "8: ARROW x1 \"Teleport Arrow\"", "entities: 1");
		double[] l = at(out, "location: world");
		// Steve ends more than 60 blocks along z at about ground height 64.
		assertTrue(l[2] > 60 && Math.abs(l[1] - 64) < 1, out);
		// an unknown TeleportBow.Effect shows no effect; the arrow is still taken away and given back
		edit(new File(dir.toFile(), "plugins/Hub/config.yml"), "'ENDER_SIGNAL'", "'NO_SUCH_EFFECT'");
		start(true, true, false);
		run("join Steve", "hold Steve 1", "shoot Steve");
		assertHas(run("wait 70", "inv Steve", "entities"), "8: ARROW x1 \"Teleport Arrow\"", "entities: 1");
	}

	@Test
	void bowParticleTrailFollowsTheFlyingArrowOnly() {
		run("join Steve", "op Steve");
		assertHas(cosmetics("Steve", 20, 15), "[Steve] hub > You have selected the bow particle: Flame");
		run("hold Steve 1", "move Steve 0.5 64 0.5 0 -20", "shoot Steve");
		// Three ticks into the flight, three flames have been shown.
		assertHas(run("wait 3", "particles Steve"), "effects: MOBSPAWNER_FLAMES x3");
		assertHas(run("wait 70"), "ENDERMAN_TELEPORT");
		// Takes the particles shown up to the landing, so the next read-out covers only
		// afterwards.
		run("particles Steve");
		assertHas(run("wait 5", "particles Steve"), "effects: none");
		// with the trail removed, a new shot shows no flames
		cosmetics("Steve", 20, 22);
		run("close Steve", "hold Steve 1", "shoot Steve");
		assertFalse(run("wait 3", "particles Steve").contains("MOBSPAWNER_FLAMES"));
	}

	@Test
	void explosiveBowPushesNearbyPlayersAndGivesTheBackArrow() {
		run("join Steve", "join Alex", "op Steve", "move Alex 0.5 64 6");
		assertHas(cosmetics("Steve", 14, 3), "[Steve] hub > You have selected the gadget: Explosive bow");
		assertHas(run("inv Steve"), "0: BOW x1 \"Explosive Bow (use)\"", "8: ARROW x1 \"Back to hub\"");
		// Pitch 20 aims down so the explosive arrow lands near Steve.
		run("hold Steve 0", "move Steve 0.5 64 0.5 0 20", "shoot Steve");
		String out = run("wait 5", "entities", "inv Steve");
		// "entities: 2" means just the two players remain after the explosion.
		assertHas(out, "[Steve sound] EXPLODE", "entities: 2", "8: ARROW x1 \"Back to hub\"");
		assertFalse(out.contains("ENDERMAN_TELEPORT"), out);
		double[] alex = at(out, "PLAYER Alex at"), steve = at(out, "PLAYER Steve at");
		assertTrue(alex[1] > 65 && alex[2] > 6, out); // Alex is thrown up and away
		assertTrue(steve[2] < 0.5, out); // Steve is pushed back, not teleported to the arrow
	}

	@Test
	void snowballGunRideEndsWhenTheSnowballLandsOrOnDismount() {
		run("join Steve", "op Steve");
		assertHas(cosmetics("Steve", 14, 11), "[Steve] hub > You have selected the gadget: Snowball gun");
		run("hold Steve 0", "move Steve 0.5 64 0.5 0 -10", "use Steve");
		assertHas(run("entities"), "PLAYER Steve at", "riding SNOWBALL", "passenger Steve");
		String out = run("wait 40", "entities", "status Steve");
		// After 40 ticks the snowball is gone, Steve is off it, and its flame burst has been
		// shown.
		assertHas(out, "entities: 1", "vehicle: none", "particles: FLAME x35");
		assertTrue(at(out, "PLAYER Steve at")[2] > 20, out);
		// A second ride is started so that dismounting can be tested on its own.
		run("wait 40", "use Steve");
		assertHas(run("entities"), "riding SNOWBALL");
		// Getting off mid-flight removes the snowball at once and shows the same burst.
		assertHas(run("exit Steve", "entities", "particles Steve"), "entities: 1", "particles: FLAME x35");
	}

	@Test
	void enderPearlCarriesItsThrowerAndItsTeleportIsCancelled() {
		run("join Steve", "move Steve 0.5 64 0.5 0 -10", "pearl Steve");
		assertHas(run("entities"), "PLAYER Steve at", "riding ENDER_PEARL", "passenger Steve");
		String out = run("wait 3", "entities");
		double[] off = at(out, "PLAYER Steve at");
		// After three ticks the pearl has carried Steve more than 3 blocks along z.
		assertTrue(off[2] > 3, out);
		// Steve gets off mid-flight; where the pearl lands he is not taken
		out = run("exit Steve", "wait 60", "entities", "status Steve");
		assertHas(out, "entities: 1", "health: 20.0/20.0");
		// Within 0.01, Steve stays where he got off, and full health shows no pearl damage.
		assertEquals(off[2], at(out, "PLAYER Steve at")[2], 0.01, out);
	}

	@Test
	void doubleJumpLaunchesOnceAndCreativePlayersFly() {
		run("join Steve", "op Steve", "move Steve 0.5 64 0.5 0 0");
		// An op standing on the ground is allowed flight, which lets the double jump be caught.
		assertHas(run("status Steve"), "allow flight: true");
		String out = run("jump Steve", "status Steve");
		// The jump launches along z with upward velocity 1 and forward 2 and withdraws flight
		// until the next landing.
		assertHas(out, "[Steve sound] WITHER_SHOOT", "allow flight: false, flying: false", "velocity: -0.00 1.00 2.00");
		// After 40 ticks and a switch to creative, the jump turns into plain flying with no launch
		// or sound.
		out = run("wait 40", "Steve: /gmc", "jump Steve", "status Steve");
		assertFalse(out.contains("WITHER_SHOOT"), out);
		assertHas(out, "velocity: 0.00 0.00 0.00", "flying: true");
		assertHas(run("jump Steve", "status Steve"), "allow flight: true, flying: false");
	}

	@Test
	void jumpPadLaunchesThePlayer() {
		// A pressure plate at 0 64 5; standing at 2.5 along z does not trigger it.
		run("join Steve", "block 0 64 5 STONE_PLATE", "move Steve 0.5 64 2.5 90 0");
		assertHas(run("status Steve"), "velocity: 0.00 0.00 0.00");
		// Stepping onto the plate facing yaw 90 sets velocity -2 along x and 1 upward.
		assertHas(run("move Steve 0.5 64 5.5 90 0", "status Steve"), "velocity: -2.00 1.00 0.00");
	}

	// a pet walks after its owner, and is brought over when left far behind
	@Test
	void petFollowsItsOwner() {
		run("join Steve", "op Steve");
		assertHas(cosmetics("Steve", 12, 11), "[Steve] hub > You have selected the pet: Pig");
		assertHas(run("entities"), "PIG at 0.50 64.00 0.50 name \"Steve's pig\"");
		double[] owner = {10.5, 64, 10.5};
		String out = run("move Steve 10.5 64 10.5", "wait 40", "entities");
		// Forty ticks after Steve moves 14 blocks away the pig is within 7 blocks, and 100 ticks
		// later within 3.
		assertTrue(dist(at(out, "PIG at"), owner) < 7, out);
		out = run("wait 100", "entities");
		assertTrue(dist(at(out, "PIG at"), owner) < 3, out);
		// Left about 30 blocks behind, the pig is put at the owner's exact position.
		assertHas(run("move Steve 40.5 64 0.5", "wait 10", "entities"), "PIG at 40.50 64.00 0.50");
	}

	@Test
	void scoreboardSidebarShowsTheLinesAndIsRebuiltOnItsTimer() {
		run("join Steve");
		// One tick lets the sidebar be built; scores count down from 13 to order the lines.
		String out = run("wait 1", "status Steve");
		assertHas(out, "sidebar: \"hub\" | ----------  = 13 | > Welcome = 12 | Steve = 11", "1/20 = 8", "Default = 5", "0 = 2",
				"---------- = 1");
		run("console: credits give Steve 50", "join Alex");
		// At 99 ticks the sidebar still shows the old count and balance, and only at 100 are Alex
		// and the 50 credits shown.
		assertHas(run("wait 99", "status Steve"), "1/20 = 8", "0 = 2");
		assertHas(run("wait 1", "status Steve"), "2/20 = 8", "50 = 2");
	}

	@Test
	void autoBroadcastSendsTheMessagesInTurn() {
		run("join Steve");
		assertFalse(run("wait 99").contains("Hub >"));
		// The first message arrives 100 ticks after the join.
		assertHas(run("wait 1"), "[Steve] Hub > Try the cosmetics menu!");
		String out = run("wait 1199");
		assertFalse(out.contains("Hub >"), out);
		// The next message comes 1200 ticks later, and the third wraps back to the first.
		assertHas(run("wait 1"), "[Steve] Hub > Use the server selector to play.");
		assertHas(run("wait 1200"), "[Steve] Hub > Try the cosmetics menu!");
	}

	@Test
	void tabListShowsHeaderAndFooterFromConfig() {
		assertHas(run("join Steve", "status Steve"), "tab: none");
		// The header and footer from the config appear only after 20 ticks.
		assertHas(run("wait 20", "status Steve"), "tab: header \"Hub - Welcome to the lobby\" footer \"Have fun!\"");
	}

	// the timers run from enable for whoever is online, not in a disabled world
	@Test
	void noRainAndAlwaysDayForPlayersJoiningAfterEnable() throws Exception {
		run("join Steve");
		// a clear spell lasts at most 180000 ticks and rain at least 12000, so looking every 6000 ticks sees any rain
		Pattern time = Pattern.compile("time (\\d+) ");
		// Thirty-one looks 6000 ticks apart span 186000 ticks, more than the longest clear spell.
		for (int k = 0; k < 31; k++) {
			String out = run("wait 6000", "world");
			assertHas(out, "storm false");
			Matcher m = time.matcher(out);
			// The time within the 24000-tick day must stay in its first half.
			assertTrue(m.find() && Long.parseLong(m.group(1)) % 24000 < 12000, out);
		}
		edit(new File(dir.toFile(), "plugins/Hub/config.yml"), "'disabled_world'", "'world'");
		start(true, true, false);
		Matcher m = time.matcher(run("join Steve", "wait 6000", "world"));
		// With the player's world disabled, time is no longer held there and passes 600 after 6000
		// ticks.
		assertTrue(m.find() && Long.parseLong(m.group(1)) > 600, m.group());
	}

	@Test
	void mountIsRemovedWhenItsRiderGetsOff() {
		run("join Steve", "op Steve");
		assertHas(cosmetics("Steve", 11, 9), "[Steve] hub > You have selected the mount: Erebos");
		assertHas(run("entities"), "HORSE", "passenger Steve");
		String out = run("exit Steve", "entities", "status Steve");
		// Getting off removes the mount horse at once.
		assertHas(out, "entities: 1", "vehicle: none");
		assertFalse(out.contains("HORSE"), out);
	}

	@Test
	void sparksShowAtTheStoredHub() {
		run("join Steve", "op Steve", "move Steve 5.5 64 5.5");
		// Before any hub is stored, no sparks are shown.
		assertHas(run("wait 50", "particles Steve"), "particles: none");
		assertHas(run("Steve: /sethub"), "[Steve] hub > Hub set");
		// Restarting makes the plug-in read the hub stored by /sethub.
		start(true, true, false);
		run("join Steve");
		assertHas(run("wait 50", "particles Steve"), "particles: FIREWORKS_SPARK x");
		// only players near the hub see them
		assertHas(run("move Steve 300.5 64 300.5", "particles Steve", "wait 20", "particles Steve"), "particles: none");
	}
}
