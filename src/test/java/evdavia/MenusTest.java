/*
 * Drives the hub plug-in through console lines to check its hotbar items, cosmetics menus,
 * gadgets, pets, hats, particles, mystery crate, profile and PvP countdown, plus one direct
 * ItemBuilder check. Each test gets a freshly started server from ServerTest, issues commands with
 * run or cosmetics, and asserts on the text the read-outs print. A test can set the config field
 * and call start again, and beforeStart then writes that YAML into the plug-in folder before the
 * plug-in loads. Snapshots from tasks() taken before and after an action show that repeating
 * scheduler tasks ended rather than piling up.
 */
package evdavia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.junit.jupiter.api.Test;

import evdavia.utils.ItemBuilder;

/** Hotbar items and cosmetics menus, driven through the console. */
class MenusTest extends ServerTest {

	/** A config.yml written into plugins/Hub before the next start, when set. */
	private String config;

	@Override
	protected void beforeStart(File serverDir) {
		if (config == null) {
			return;
		}
		File file = new File(serverDir, "plugins/Hub/config.yml");
		// Creates plugins/Hub when the server has not yet run in this folder, since Files.write
		// fails on a missing parent directory.
		file.getParentFile().mkdirs();
		try {
			Files.write(file.toPath(), config.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			// The override cannot declare IOException, so the failure is rethrown unchecked and
			// fails the test.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns the id of the first entity of the given type in an "entities" read-out, whose lines
	 * begin "#<id> TYPE "; for example "#7 PIG at ..." with type PIG gives 7. The type is put into
	 * the regex unquoted, so it must hold no regex metacharacters, and a missing type fails the
	 * test with the whole read-out.
	 */
	private static int id(String entities, String type) {
		Matcher m = Pattern.compile("#(\\d+) " + type + " ").matcher(entities);
		assertTrue(m.find(), () -> "no " + type + " in:\n" + entities);
		return Integer.parseInt(m.group(1));
	}

	// ---- hotbar items ----

	@Test
	void hotbarItemsOpenTheirMenusAndTheSelectorSendsToTheServer() {
		run("join Steve");
		// Hotbar index 4 holds the cosmetics ender chest.
		assertHas(run("hold Steve 4", "use Steve", "status Steve"), "open inventory: \"Cosmetics\"");
		// Each menu is closed before the next item is used so the next use opens a fresh
		// inventory; index 7 is the settings item.
		assertHas(run("close Steve", "hold Steve 7", "use Steve", "inv Steve"), "Steve open \"Settings\"", "20: INK_SACK:8 x1 \"Speed: Off\"");
		assertHas(run("close Steve", "hold Steve 0", "use Steve", "inv Steve"), "Steve open \"Server Selector\" (27 slots)",
				"11: GRASS x1 \"Survival\"", "13: BRICK x1 \"Creative\"");
		// Slot 13 is the BRICK "Creative" entry, and choosing it both sends Steve on and closes
		// the selector.
		String out = run("click Steve 13", "status Steve");
		assertHas(out, "Steve -> server creative", "[Steve] hub > You have been sent to the server creative", "open inventory: none");
	}

	@Test
	void playerVanishHidesEveryoneAndPlayerVanish2ShowsThemAgain() {
		// Three players are online before Steve uses index 6, the visibility toggle.
		run("join Steve", "join Alex", "join Notch", "hold Steve 6");
		String out = run("use Steve", "status Steve", "inv Steve");
		assertHas(out, "[Steve] hub > You have vanished all players", "hidden players: Alex, Notch", "6: BLAZE_ROD x1 \"Players: Hidden\"");
		// Bob joins after the hiding and is hidden as well, so the choice also applies to
		// newcomers.
		assertHas(run("join Bob", "status Steve"), "hidden players: Alex, Notch, Bob");
		out = run("use Steve", "status Steve", "inv Steve");
		assertHas(out, "[Steve] hub > You have unvanished all players", "hidden players: none", "6: MAGMA_CREAM x1 \"Players: Shown\"");
		// the choice ends with the session: a rejoin starts with everyone shown
		run("use Steve", "quit Steve");
		assertHas(run("join Steve", "status Steve", "inv Steve"), "hidden players: none", "6: MAGMA_CREAM x1 \"Players: Shown\"");
	}

	@Test
	void eachGadgetFiresAndWhatItSpawnsIsCleanedUpAndBackGivesTheJoinItems() {
		run("join Steve", "op Steve");
		// gadget menu slot, what using it spawns, the entity type that must be gone, ticks until then
		String[][] gadgets = {{"11", "SNOWBALL at [^\\n]* passenger Steve", "SNOWBALL", "40"},
				{"12", "(BAT at [^\\n]*\\n\\s*#\\d+ ){4}BAT at", "BAT", "60"}, {"10", "SNOWBALL at", "SNOWBALL", "60"},
				{"16", "PRIMED_TNT at", "PRIMED_TNT", "30"}, {"14", "FIREWORK at", "FIREWORK", "60"}, {"5", "OCELOT at", "OCELOT", "20"},
				{"15", "DROPPED_ITEM MELON_BLOCK x1 at", "MELON_BLOCK", "20"}};
		// Each round ends by using the Back arrow, which restores the join items, so the next
		// gadget is chosen from the same starting hotbar.
		for (String[] g : gadgets) {
			// Slot 14 of the cosmetics menu opens the gadgets menu, where g[0] is clicked.
			assertHas(cosmetics("Steve", 14, Integer.parseInt(g[0])), "[Steve] hub > You have selected the gadget");
			assertHas(run("inv Steve"), "8: ARROW x1 \"Back to hub\"");
			String fired = run("hold Steve 0", "use Steve", "entities");
			// For the bat row the regex needs four BAT lines each followed by the next "#<id> "
			// and then a fifth BAT, so five bats in a row.
			assertTrue(Pattern.compile(g[1]).matcher(fired).find(), () -> g[1] + " not in:\n" + fired);
			String later = run("wait " + g[3], "entities");
			// The type is matched between spaces as a whole word, so for the melon row "
			// MELON_BLOCK " is gone while the separate MELON drops may still be present.
			assertFalse(later.contains(" " + g[2] + " "), () -> g[2] + " still in:\n" + later);
			// The melon block leaves MELON items behind, and those must in turn be gone after 100
			// more ticks.
			if (g[0].equals("15")) {
				assertHas(later, "DROPPED_ITEM MELON x1");
				assertFalse(run("wait 100", "entities").contains("DROPPED_ITEM"));
			}
			String back = run("hold Steve 8", "use Steve", "inv Steve");
			assertHas(back, "[Steve] hub > You have removed your current gadget!", "0: COMPASS x1 \"Server Selector\"", "4: ENDER_CHEST x1 \"Cosmetics\"", "8: ARROW x1 \"Teleport Arrow\"");
			// "(use)" marks gadget item names, so none may be left in the hotbar after Back.
			assertFalse(back.contains("(use)"), back);
		}
		// the explosive bow is a gadget too: its arrow flies and is taken away when it lands
		assertHas(cosmetics("Steve", 14, 3), "[Steve] hub > You have selected the gadget: Explosive bow");
		// The bow is fired with shoot rather than use, so the gadget acts through a flying arrow.
		assertHas(run("hold Steve 0", "shoot Steve", "entities"), " ARROW at ");
		String landed = run("wait 40", "entities", "inv Steve");
		assertFalse(landed.contains(" ARROW at "), landed);
		// After the arrow is removed the bow and the Back arrow stay, so the gadget is not ended
		// by firing.
		assertHas(landed, "0: BOW x1 \"Explosive Bow (use)\"", "8: ARROW x1 \"Back to hub\"");
	}

	// ---- cosmetics menus ----

	@Test
	void morphsDisguiseAndMountsAreRidden() {
		// Steve is op while Alex is not, so Alex's clicks show the permission refusal.
		run("join Steve", "join Alex", "op Steve");
		assertHas(cosmetics("Alex", 10, 11), "[Alex] hub > You don't have permissions!");
		assertHas(run("status Alex"), "disguise: none");
		assertHas(cosmetics("Steve", 10, 11), "[Steve] hub > You have selected the morph: Enderman");
		assertHas(run("status Steve"), "disguise: ENDERMAN");
		// Slot 31 of the morphs menu removes the morph, and a second click reports that there is
		// none.
		assertHas(cosmetics("Steve", 10, 31), "[Steve] hub > You have removed your current morph");
		assertHas(run("status Steve"), "disguise: none");
		assertHas(cosmetics("Steve", 10, 31), "[Steve] hub > You don't have any morph!");

		assertHas(cosmetics("Steve", 11, 15), "[Steve] hub > You have selected the mount: Poseidon");
		String out = run("status Steve", "entities");
		// The horse appears at the spawn point 0.5 64 0.5 with Steve as its passenger.
		assertHas(out, "vehicle: HORSE #", "HORSE at 0.50 64.00 0.50 passenger Steve");
		assertHas(cosmetics("Alex", 11, 15), "[Alex] hub > You don't have permissions!");
	}

	@Test
	void petIsSpawnedRenamedAndTheBarrierRemovesItOnce() {
		run("join Steve", "op Steve");
		// Snapshot taken before the pet exists, so the later comparison proves its follow task
		// stopped.
		String tasks = tasks();
		assertHas(cosmetics("Steve", 12, 11), "[Steve] hub > You have selected the pet: Pig");
		String out = run("entities");
		assertHas(out, "PIG at 0.50 64.00 0.50 name \"Steve's pig\"");
		int pig = id(out, "PIG");

		// Interacting with the pet by its id starts the rename prompt, and Steve's next chat line
		// is taken as the name.
		assertHas(run("interact Steve " + pig), "[Steve] hub > Type something in chat to rename your pet");
		// The chat line carries a colour code, and the read-out afterwards shows the plain name
		// Bob.
		out = run("Steve: &bBob", "wait 1", "entities");
		assertHas(out, "[Steve] hub > You have succesfully renamed your pet to: Bob", "PIG at ", "name \"Bob\"");
		// Nothing is printed to the console, so the rename line is not also handled as ordinary
		// chat.
		assertFalse(out.contains("[console]"), out);

		// the barrier removes the pet, and a second click finds none
		assertHas(cosmetics("Steve", 12, 22), "[Steve] hub > You have removed your pet!");
		assertFalse(run("entities").contains("PIG"));
		run("wait 10");
		assertEquals(tasks, tasks()); // the follow task ended
		out = cosmetics("Steve", 12, 22);
		assertHas(out, "[Steve] hub > You don't have any pets!");
		assertFalse(out.contains("removed your pet"), out);
	}

	@Test
	void hatsAndGearGoOnTheHeadAndTheRainbowHelmetChangesColour() {
		run("join Steve", "op Steve");
		// Menu and inventory outputs are joined so one assertHas checks both the chat message and
		// the worn helmet.
		assertHas(cosmetics("Steve", 13, 7) + run("inv Steve"), "[Steve] hub > You have selected the hat: Pumpkin", "helmet: PUMPKIN x1");
		// Slot 16 of the cosmetics menu opens the gear menu, and its slot 3 puts on the diamond
		// helmet.
		assertHas(cosmetics("Steve", 16, 3) + run("inv Steve"), "helmet: DIAMOND_HELMET x1");
		// One tick lets the gear menu fill slot 7 with the wool rainbow button before it is
		// clicked.
		String out = run("wait 1", "inv Steve", "click Steve 7");
		assertHas(out, "7: WOOL", "\"Rainbow Helmet\"", "[Steve] hub > You have turned on your rainbow helmet!");
		Set<Integer> colours = new HashSet<>();
		// Eight samples 15 ticks apart span 120 ticks; the helmet must stay leather throughout and
		// show at least two different RGB values.
		for (int k = 0; k < 8; k++) {
			run("wait 15");
			ItemStack helmet = player("Steve").getInventory().getHelmet();
			assertEquals(Material.LEATHER_HELMET, helmet.getType());
			colours.add(((LeatherArmorMeta) helmet.getItemMeta()).getColor().asRGB());
		}
		assertTrue(colours.size() > 1, () -> "one colour only: " + colours);
		// After slot 8 the gear menu is shown again, and within 40 more ticks no helmet is worn.
		assertHas(run("click Steve 8", "wait 20", "inv Steve"), "Steve open \"Gear\"");
		assertFalse(run("wait 40", "inv Steve").contains("helmet:"));
		// The snapshot is taken after the menu is closed and has had 15 ticks to wind down, so
		// opening and closing gear again must leave the same task count.
		run("close Steve", "wait 15");
		String tasks = tasks();
		cosmetics("Steve", 16);
		run("close Steve", "wait 15");
		assertEquals(tasks, tasks()); // the menu's wool tasks ended with it
	}

	@Test
	void bookshelfHatAfterTheRainbowHelmetStaysOnTheHead() {
		run("join Steve", "op Steve");
		assertHas(cosmetics("Steve", 16) + run("wait 1", "click Steve 7"), "[Steve] hub > You have turned on your rainbow helmet!");
		// the bookshelf hat ends the rainbow helmet: its last recolour may still land on the tick the
		// watcher stops it, but a bookshelf put on after that stays
		assertHas(run("close Steve", "use Steve", "click Steve 13", "click Steve 4"), "[Steve] hub > You have selected the hat: Bookshelf");
		// The bookshelf is chosen again 20 ticks later, after the rainbow has stopped, and it must
		// still be worn 60 ticks on.
		run("wait 20", "close Steve", "use Steve", "click Steve 13", "click Steve 4");
		assertHas(run("wait 60", "inv Steve"), "helmet: BOOKSHELF x1");
	}

	@Test
	void normalParticleFollowsTheWalkerAndAnAdvancedOneReplacesIt() {
		// Single permission nodes are granted instead of op, so each menu entry's own node is
		// tested.
		run("join Steve", "perm Steve Hub.NormalParticles.Crit true", "perm Steve Hub.AdvancedParticles.BloodHelix true");
		// Cosmetics slot 15 opens particles, 12 the normal menu and 10 Crit.
		assertHas(cosmetics("Steve", 15, 12, 10), "[Steve] hub > You have selected the particle: Crit");
		// Walking shows the normal particle, ten CRIT per move.
		assertHas(run("move Steve 1.5 64 0.5", "particles Steve"), "Steve particles: CRIT x10");

		assertHas(cosmetics("Steve", 15, 14, 12), "[Steve] hub > You have selected the advanced particle: Blood helix");
		assertHas(run("wait 3", "particles Steve"), "Steve particles: COLOURED_DUST x");
		// After the advanced particle is chosen, walking no longer shows CRIT, so one replaced the
		// other.
		assertFalse(run("move Steve 3.5 64 0.5", "particles Steve").contains("CRIT"));

		assertHas(cosmetics("Steve", 15, 14, 22), "[Steve] hub > You have removed your current particle!");
		// This read-out takes what was shown before the removal, so the following check starts
		// from nothing.
		run("wait 10", "particles Steve");
		assertHas(run("wait 10", "move Steve 5.5 64 0.5", "particles Steve"), "Steve particles: none");
		// Slot 14 of the normal menu needs a node Steve was not given.
		assertHas(cosmetics("Steve", 15, 12, 14), "[Steve] hub > You don't have permissions!");
	}

	@Test
	void flameBowTrailNeedsTheFlameNode() {
		// Steve holds only the Flame node and Alex only Crit, so Alex must be refused the flame
		// trail.
		run("join Steve", "join Alex", "perm Steve Hub.BowParticles.Flame true", "perm Alex Hub.BowParticles.Crit true");
		// only Hub.BowParticles.Flame opens the flame trail
		assertHas(cosmetics("Steve", 20, 15), "[Steve] hub > You have selected the bow particle: Flame");
		assertHas(run("hold Steve 1", "shoot Steve", "wait 5", "particles Steve"), "MOBSPAWNER_FLAMES x");
		// Lets Steve's arrow finish and takes whatever Alex's read-out had collected, so Alex's
		// later check starts empty.
		run("wait 40", "particles Alex");
		String out = cosmetics("Alex", 20, 15);
		assertHas(out, "[Alex] hub > You don't have permissions!");
		assertFalse(out.contains("bow particle"), out);
		assertFalse(run("hold Alex 1", "shoot Alex", "wait 5", "particles Alex").contains("MOBSPAWNER_FLAMES"));
	}

	@Test
	void gadgetsMenuBackButtonReturnsToCosmetics() {
		// the back item is named from Gadgets.Back.Name, which here differs from the other menus' Back
		config = "Gadgets:\n  Back:\n    Name: '&cBack to cosmetics'\n";
		start(true, true, false);
		run("join Steve");
		// The gadgets menu is cosmetics slot 14, and its Back arrow at slot 18 carries the
		// configured name.
		assertHas(cosmetics("Steve", 14) + run("inv Steve"), "18: ARROW x1 \"Back to cosmetics\"");
		assertHas(run("click Steve 18", "status Steve"), "open inventory: \"Cosmetics\"");
		// Without op, choosing gadget slot 11 is refused and the menu closes.
		assertHas(run("click Steve 14", "click Steve 11", "status Steve"), "[Steve] hub > You don't have permissions!", "open inventory: none");
	}

	@Test
	void crateCostsCreditsAndGivesAPrizeAndTheProfileShowsTheBalance() {
		run("join Steve");
		// A new player's balance is too low to open the crate at cosmetics slot 22.
		assertHas(cosmetics("Steve", 22), "[Steve] hub > You don't have enough credits!");
		run("close Steve", "console: credits give Steve 1000");
		assertHas(cosmetics("Steve", 22) + run("inv Steve"), "Steve open \"Mystery Crate\"");
		// Sixty ticks let the crate's roll settle on the prize in slot 13.
		String out = run("wait 60", "inv Steve");
		Matcher prize = Pattern.compile("13: (EMERALD|DIAMOND|COAL) x1").matcher(out);
		assertTrue(prize.find(), out);
		// The credit figure the profile must show depends on which prize landed in slot 13.
		String expected = prize.group(1).equals("EMERALD") ? "950" : prize.group(1).equals("DIAMOND") ? "1100" : "900";
		// Prize messages use the "Hub >" prefix, unlike the menus' "hub >".
		assertHas(out, prize.group(1).equals("COAL") ? "[Steve] Hub > Better luck next time." : "[Steve] Hub > You won ");
		assertHas(run("wait 40", "status Steve"), "open inventory: none");
		// Cosmetics slot 4 opens the profile, whose slot 18 leads back to cosmetics.
		out = cosmetics("Steve", 4) + run("inv Steve");
		assertHas(out, "Steve open \"Profile\"", "12: EMERALD x1 \"Credits: " + expected + "\"", "14: NAME_TAG x1 \"Rank: Default\"");
		assertHas(run("click Steve 18", "status Steve"), "open inventory: \"Cosmetics\"");
	}

	@Test
	void pvpModeCountsDownThenGivesTheKitAndBackEndsIt() {
		// Steve is op only long enough to switch to creative, so the later "gamemode: SURVIVAL"
		// shows the kit changed it.
		run("join Steve", "join Alex", "op Steve", "Steve: /gmc", "deop Steve");
		assertHas(cosmetics("Steve", 24) + run("status Steve"), "open inventory: none");
		cosmetics("Alex", 24); // a second countdown at the same time keeps its own count
		// Sixty ticks cover the three-step countdown for both players.
		String out = run("wait 60", "inv Steve", "status Steve");
		assertHas(out, "[Alex] hub > You will enter PvP mode in.. 3", "[Alex] hub > You will enter PvP mode in.. 2", "[Alex] hub > You will enter PvP mode in.. 1");
		assertHas(out, "[Steve] hub > You will enter PvP mode in.. 3", "[Steve] hub > You will enter PvP mode in.. 2", "[Steve] hub > You will enter PvP mode in.. 1",
				"[Steve] hub > You have enabled your PvP", "0: IRON_SWORD x1 [DAMAGE_ALL 1]", "8: ARROW x1 \"Back to hub\"",
				"helmet: IRON_HELMET", "boots: IRON_BOOTS", "gamemode: SURVIVAL");
		// Using the Back arrow at index 8 starts the leaving countdown, and after its 60 ticks the
		// armour is still worn.
		out = run("hold Steve 8", "use Steve", "wait 60", "inv Steve");
		assertHas(out, "[Steve] hub > You will leave PvP mode in.. 3", "[Steve] hub > You will leave PvP mode in.. 2",
				"[Steve] hub > You will leave PvP mode in.. 1", "helmet: IRON_HELMET");
		// The kit is removed only on the tick after the countdown's last step.
		out = run("wait 1", "inv Steve");
		assertHas(out, "[Steve] hub > You have disabled your PvP", "4: ENDER_CHEST x1 \"Cosmetics\"");
		assertFalse(out.contains("IRON_"), out);
	}

	@Test
	void itemBuilderKeepsEnchantmentsAboveAndWithinTheMaximum() {
		// Level 10 is above Sharpness's normal maximum of 5, and the built item must keep it as
		// given.
		ItemStack sword = new ItemBuilder(new ItemStack(Material.DIAMOND_SWORD)).addEnchantment(Enchantment.DAMAGE_ALL, 10)
				.addEnchantment(Enchantment.KNOCKBACK, 1).build();
		assertEquals(java.util.Map.of(Enchantment.DAMAGE_ALL, 10, Enchantment.KNOCKBACK, 1), sword.getEnchantments());
	}
}
