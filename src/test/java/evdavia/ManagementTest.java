/*
 * Covers the hub's management features: groups and per-player permission nodes in groups.yml and
 * players.yml, credits and the timed salary in credits.yml, the update check, build mode, and
 * blocked or unknown commands. Before the server starts, beforeStart writes a config.yml whose
 * UpdateSite line points at a local UpdateSite serving version answers, and stopSite shuts that
 * site down after each test. Tests issue commands as console or players through run, then check
 * replies, live permissions through player, and the YAML files read fresh from disk after each
 * change.
 */
package evdavia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.UpdateSite;

/** Groups, players' permissions, credits and salary, the update check, build mode, blocked and unknown commands. */
class ManagementTest extends ServerTest {

	/**
	 * The site config.yml points at; created once per test instance and stopped by stopSite.
	 */
	private UpdateSite site;

	/** Every test runs with UpdateSite pointed at a local stand-in site answering 2.0 for resource 12385. */
	@Override
	protected void beforeStart(File serverDir) {
		try {
			// The null check keeps one site when beforeStart runs again within the same test.
			if (site == null) {
				// Port 0 lets the system pick a free port, which siteLine reads back through
				// port().
				site = UpdateSite.start(0, Map.of("12385", "2.0"));
			}
			File data = new File(serverDir, "plugins/Hub");
			data.mkdirs();
			String config;
			// The bundled config.yml is copied so every other setting keeps its shipped value.
			try (InputStream in = Main.class.getResourceAsStream("/config.yml")) {
				config = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			// (?m) makes ^ and $ match at line ends, so only the UpdateSite line is replaced.
			Files.writeString(new File(data, "config.yml").toPath(), config.replaceFirst("(?m)^UpdateSite:.*$", siteLine(site)));
		} catch (IOException e) {
			// Rethrown unchecked because the overridden method declares no checked exceptions.
			throw new UncheckedIOException(e);
		}
	}

	@AfterEach
	void stopSite() {
		if (site != null) {
			// Every test's site is stopped, including those that never query it.
			site.stop();
		}
	}

	private static String siteLine(UpdateSite s) {
		// %resource% is left in the URL for the resource id to fill in, which is the key the
		// site's map answers for.
		return "UpdateSite: 'http://127.0.0.1:" + s.port() + "/legacy/update.php?resource=%resource%'";
	}

	private File hubFile(String name) {
		return new File(dir.toFile(), "plugins/Hub/" + name);
	}

	private YamlConfiguration yml(String name) {
		return YamlConfiguration.loadConfiguration(hubFile(name));
	}

	private static Material blockAt(int x, int y, int z) {
		// Reads the block type from the server's first world, where the break and place actions
		// work.
		return Bukkit.getWorlds().get(0).getBlockAt(x, y, z).getType();
	}

	// ---- /group ----

	@Test
	void groupCommandsWriteGroupsFileAndReachMembers() {
		assertHas(run("console: group create vip"), "[console] hub > The group vip was successfully created!");
		YamlConfiguration g = yml("groups.yml");
		// A new group gets a default prefix made from its name and three sample nodes.
		assertEquals("&8&l<&d&lvip&8&l>", g.getString("vip.Prefix"));
		assertEquals(List.of("TestPermission.1", "TestPermission.2", "TestPermission.3"), g.getStringList("vip.Permissions"));

		assertHas(run("console: group setdefault vip"), "hub > The group vip is now the default group");
		assertHas(run("console: group setprefix vip &bVIP"), "hub > vip's prefix is now VIP");
		assertHas(run("console: group setsuffix vip &c*"), "hub > vip's suffix is now *");
		g = yml("groups.yml");
		// setdefault writes the name to DefaultGroup at the top level of groups.yml.
		assertEquals("vip", g.getString("DefaultGroup"));
		// Prefix and suffix are stored with their colour codes, while the replies above show them
		// stripped.
		assertEquals("&bVIP", g.getString("vip.Prefix"));
		assertEquals("&c*", g.getString("vip.Suffix"));

		// A new player lands in the default group; the group's new node reaches them at once and after a rejoin.
		run("join Steve");
		// Steve joined after setdefault, so he was filed under vip.
		assertEquals("vip", yml("players.yml").getString("Steve.Group"));

		assertHas(run("console: group addpermission vip Hub.Test.Node"), "hub > The permission Hub.Test.Node has been added to vip");
		assertTrue(yml("groups.yml").getStringList("vip.Permissions").contains("Hub.Test.Node"));
		// The new node reaches the online member at once, not only on the next join.
		assertTrue(player("Steve").hasPermission("Hub.Test.Node"));
		run("quit Steve", "join Steve");
		// The node is given again from the file after a rejoin.
		assertTrue(player("Steve").hasPermission("Hub.Test.Node"));

		assertHas(run("console: group removepermission vip Hub.Test.Node"), "hub > The permission Hub.Test.Node has been removed from vip");
		assertFalse(yml("groups.yml").getStringList("vip.Permissions").contains("Hub.Test.Node"));
		// Removing the node takes it from the online member at once.
		assertFalse(player("Steve").hasPermission("Hub.Test.Node"));

		assertHas(run("console: group delete vip"), "hub > The group vip was successfully deleted!");
		// Deleting removes the group's whole section.
		assertFalse(yml("groups.yml").contains("vip"));
	}

	/** /group create stores its sample nodes as a list, so members get them at once. */
	@Test
	void newGroupSampleNodesAreKeptAndGiven() {
		run("console: group create vip", "console: group setdefault vip", "join Steve");
		// The member already holds a sample node on joining, so the samples are real entries in
		// the list.
		assertTrue(player("Steve").hasPermission("TestPermission.2"));
		// Adding a sample node again is refused as a duplicate.
		assertHas(run("console: group addpermission vip TestPermission.1"), "hub > The group vip already has the permission TestPermission.1");
		run("console: group addpermission vip a.b");
		// A new node is appended after the three samples, keeping their order.
		assertEquals(List.of("TestPermission.1", "TestPermission.2", "TestPermission.3", "a.b"), yml("groups.yml").getStringList("vip.Permissions"));
	}

	@Test
	void groupCommandErrors() {
		run("join Steve");
		// A player without the node is refused, and no group x is written.
		assertHas(run("Steve: /group create x"), "[Steve] hub > You don't have permissions!");
		assertFalse(yml("groups.yml").contains("x"));
		assertHas(run("console: group"), "/group create|delete|setdefault <group>", "/group addpermission|removepermission <group> <permission>");
		assertHas(run("console: group create"), "hub > /group create <name>");
		assertHas(run("console: group create Default"), "hub > Default group already exist!");
		assertHas(run("console: group delete"), "hub > /group delete <name>");
		assertHas(run("console: group delete nope"), "hub > nope group doesn't exist!");
		assertHas(run("console: group setdefault"), "hub > /group setdefault <name>");
		assertHas(run("console: group setdefault nope"), "hub > nope group doesn't exist!");
		assertHas(run("console: group setprefix"), "hub > /group setprefix <name> <prefix>");
		assertHas(run("console: group setprefix Default"), "hub > You didn't specify a prefix!");
		assertHas(run("console: group setprefix nope x"), "hub > nope group doesn't exist!");
		assertHas(run("console: group setsuffix"), "hub > /group setsuffix <name> <suffix>");
		assertHas(run("console: group setsuffix Default"), "hub > You didn't specify a suffix!");
		assertHas(run("console: group setsuffix nope x"), "hub > nope group doesn't exist!");
		assertHas(run("console: group addpermission"), "hub > /group addpermission <name> <perm>");
		assertHas(run("console: group addpermission Default"), "hub > You didn't specify a permission!");
		assertHas(run("console: group addpermission nope a.b"), "hub > nope group doesn't exist!");
		// Default already holds Hub.Particle.Crit, so the add is refused as a duplicate.
		assertHas(run("console: group addpermission Default Hub.Particle.Crit"),
				"hub > The group Default already has the permission Hub.Particle.Crit");
		assertHas(run("console: group removepermission"), "hub > /group removepermission <name> <perm>");
		assertHas(run("console: group removepermission Default"), "hub > You didn't specify a permission!");
		assertHas(run("console: group removepermission nope a.b"), "hub > nope group doesn't exist!");
		assertHas(run("console: group removepermission Default a.b"), "hub > The group Default didn't have the permission a.b");
		// After every failed command, groups.yml holds no nope group and Default keeps its prefix
		// and three nodes.
		YamlConfiguration g = yml("groups.yml");
		assertFalse(g.contains("nope"));
		assertEquals("&6<&ePlayer&6>&e", g.getString("Default.Prefix"));
		assertEquals(List.of("Hub.Particle.Crit", "Hub.Particle.Ender", "Hub.Particle.Love"), g.getStringList("Default.Permissions"));
	}

	// ---- /player ----

	@Test
	void playerCommandsChangeFileRealPermissionsAndChatPrefix() {
		run("join Steve", "perm Steve Hub.Command.Player true");
		// Steve holds Hub.Command.Player, so he may change his own nodes.
		assertHas(run("Steve: /player addpermission Steve Hub.My.Node"), "[Steve] hub > The permission Hub.My.Node has been added to Steve");
		assertTrue(yml("players.yml").getStringList("Steve.Permissions").contains("Hub.My.Node"));
		assertTrue(player("Steve").hasPermission("Hub.My.Node"));

		assertHas(run("Steve: /player removepermission Steve Hub.My.Node"), "[Steve] hub > The permission Hub.My.Node has been removed from Steve");
		assertFalse(yml("players.yml").getStringList("Steve.Permissions").contains("Hub.My.Node"));
		assertFalse(player("Steve").hasPermission("Hub.My.Node"));

		// The chat line carries the Default group's prefix, shown as <Player>.
		assertHas(run("Steve: hi"), "[Steve] <Player> Steve: hi");
		run("console: group create vip", "console: group addpermission vip Hub.Vip.Node");
		// The vip node does not reach Steve while he is still in Default.
		assertFalse(player("Steve").hasPermission("Hub.Vip.Node"));
		String out = run("console: player setgroup Steve vip");
		assertHas(out, "[console] hub > You have moved Steve to the group vip");
		// The moved player gets no notice.
		assertFalse(out.contains("[Steve] hub"), out);
		assertEquals("vip", yml("players.yml").getString("Steve.Group"));
		// setgroup gives the new group's nodes at once.
		assertTrue(player("Steve").hasPermission("Hub.Vip.Node"));
		// The chat prefix follows the new group straight away.
		assertHas(run("Steve: hello"), "[Steve] <vip> Steve: hello");
	}

	@Test
	void playerCommandErrors() {
		run("join Steve", "join Alex");
		assertHas(run("Alex: /player setgroup Alex Default"), "[Alex] hub > You don't have permissions!");
		assertHas(run("console: player"), "/player addpermission|removepermission <player> <permission>", "/player setgroup <player> <group>");
		assertHas(run("console: player addpermission"), "hub > /player addpermission <name> <perm>");
		assertHas(run("console: player addpermission Steve"), "hub > You didn't specify a permission!");
		// A name that has never played is not in players.yml, so there is nothing to change.
		assertHas(run("console: player addpermission Nobody a.b"), "hub > Nobody has never played on here!");
		// PermissionsTest.1 was stored on Steve's first join, so the add is refused as a
		// duplicate.
		assertHas(run("console: player addpermission Steve PermissionsTest.1"), "hub > The player Steve already has the permission PermissionsTest.1");
		assertHas(run("console: player removepermission"), "hub > /player removepermission <name> <perm>");
		assertHas(run("console: player removepermission Steve"), "hub > You didn't specify a permission!");
		assertHas(run("console: player removepermission Nobody a.b"), "hub > Nobody has never played on here!");
		assertHas(run("console: player removepermission Steve a.b"), "hub > The player Steve didn't have the permission a.b");
		run("op Steve");
		// An opped player's node is not removed, and the file below still lists it.
		assertHas(run("console: player removepermission Steve PermissionsTest.1"), "hub > Steve is opped so you didn't succeed");
		assertTrue(yml("players.yml").getStringList("Steve.Permissions").contains("PermissionsTest.1"));
		assertHas(run("console: player setgroup"), "hub > /player setgroup <name> <group>");
		assertHas(run("console: player setgroup Steve"), "hub > You didn't specify a group!");
		assertHas(run("console: player setgroup Nobody Default"), "hub > Nobody has never played on here!");
		String out = run("Steve: /player setgroup Alex nope");
		// A missing group is refused, and neither player is told or moved.
		assertHas(out, "[Steve] hub > nope does not exist!");
		assertFalse(out.contains("[Alex]"), out);
		assertEquals("Default", yml("players.yml").getString("Steve.Group"));
		assertEquals("Default", yml("players.yml").getString("Alex.Group"));
	}

	// ---- /credits and salary ----

	@Test
	void creditsGiveRemoveReset() {
		run("join Steve");
		// A first join writes a zero balance.
		assertEquals(0, yml("credits.yml").getInt("Players.Steve", -1));
		assertHas(run("console: credits give Steve 50"), "[console] hub > Added 50 to Steve", "[Steve] hub > 50 has been added to your account");
		assertEquals(50, yml("credits.yml").getInt("Players.Steve"));
		assertHas(run("console: credits remove Steve 20"), "[console] hub > Removed 20 from Steve", "[Steve] hub > 20 has been removed from your account");
		assertEquals(30, yml("credits.yml").getInt("Players.Steve"));
		assertHas(run("console: credits reset Steve"), "[console] hub > Successfully reset Steve", "[Steve] hub > You have been reset");
		// Reset deletes the key instead of writing 0.
		assertFalse(yml("credits.yml").contains("Players.Steve"));
	}

	@Test
	void creditsCommandErrors() {
		run("join Steve");
		assertHas(run("Steve: /credits give Steve 5"), "[Steve] hub > You don't have permissions!");
		assertHas(run("console: credits"), "hub > /credits [give, remove, reset] <player> [amount]");
		assertHas(run("console: credits give Steve"), "hub > /credits give <player> <amount>");
		assertHas(run("console: credits give Steve 0"), "hub > Why would you try give someone 0 credits?");
		assertHas(run("console: credits give Steve -5"), "hub > You cannot use - !");
		assertHas(run("console: credits remove Steve"), "hub > /credits remove <player> <amount>");
		// Steve's balance is 0 here, so any removal is refused.
		assertHas(run("console: credits remove Steve 5"), "hub > Steve has no credits!");
		run("console: credits give Steve 10");
		assertHas(run("console: credits give Ghost 5"), "hub > Ghost is currently offline or doesn't exist");
		assertHas(run("console: credits remove Ghost 5"), "hub > Ghost is currently offline or doesn't exist");
		// An amount that is not a whole number falls back to the usage line.
		assertHas(run("console: credits give Steve 5x"), "hub > /credits give <player> <amount>");
		assertHas(run("console: credits remove Steve 5x"), "hub > /credits remove <player> <amount>");
		// Removing more than the balance of 10 is refused.
		assertHas(run("console: credits remove Steve 20"), "hub > Steve doesn't have 20");
		assertHas(run("console: credits remove Steve 0"), "hub > Why would you try removing 0 from someone?");
		assertHas(run("console: credits remove Steve -5"), "hub > You cannot use - !");
		assertHas(run("console: credits reset"), "hub > /credits reset <player>");
		// Every failed command above leaves the balance at 10.
		assertEquals(10, yml("credits.yml").getInt("Players.Steve"));
	}

	@Test
	void salaryEveryMinute() {
		run("join Steve");
		// The pay comes on the 200th tick after joining: at 199 none is paid, at 200 Steve has 10.
		run("wait 199");
		assertEquals(0, yml("credits.yml").getInt("Players.Steve"));
		run("wait 1");
		assertEquals(10, yml("credits.yml").getInt("Players.Steve"));
		// The next pay comes 1200 ticks later, a minute at 20 ticks per second: 1399 ticks after
		// the join still 10, at 1400 it is 20.
		run("wait 1199");
		assertEquals(10, yml("credits.yml").getInt("Players.Steve"));
		run("wait 1");
		assertEquals(20, yml("credits.yml").getInt("Players.Steve"));
	}

	// ---- update check ----

	@Test
	void updatecheckReportsEachSiteAnswer() throws IOException {
		run("join Steve", "perm Steve Hub.Command.Updatecheck true", "perm Steve Hub.Command.Hub true");
		// The beforeStart site answers 2.0 against the installed 1.0, so the check reports an
		// update.
		assertHas(run("Steve: /updatecheck"),
				"[Steve] Hub+ > An update for Hub+ is available, new version is 2.0. Your installed version is 1.0.");

		// One site answers the installed version; the other answers only for a different resource
		// id.
		UpdateSite same = UpdateSite.start(0, Map.of("12385", "1.0"));
		UpdateSite other = UpdateSite.start(0, Map.of("1", "3.0"));
		try {
			pointAt(same);
			assertHas(run("Steve: /updatecheck"), "[Steve] Hub+ > You have the current version. No new updates");
			pointAt(other);
			// With no answer for this resource the check reports no update found.
			assertHas(run("Steve: /updatecheck"), "[Steve] Hub+ > No update was found, you are running the latest version. Version> 1.0");
		} finally {
			same.stop();
			other.stop();
		}
		// The last pointAt chose the other site, now stopped, so the request cannot connect and
		// the failure line is sent.
		assertHas(run("Steve: /updatecheck"), "[Steve] Hub+ > Failed to check for updates. Spigot is down or plugin can't connect to spigotmc.org");
	}

	/** Points the UpdateSite setting at another site by editing config.yml and running /hub reload. */
	private void pointAt(UpdateSite s) throws IOException {
		File f = hubFile("config.yml");
		// Replaces only the UpdateSite line, so the rest of the edited config is kept.
		Files.writeString(f.toPath(), Files.readString(f.toPath()).replaceFirst("(?m)^UpdateSite:.*$", siteLine(s)));
		// The reload reply confirms the new setting was read before the next check runs.
		assertHas(run("Steve: /hub reload"), "[Steve] hub > Reloaded all config files");
	}

	@Test
	void updateCheckAtStartPrintsOnConsole() {
		// Restarting with start runs the check while the server starts, and the notice goes to the
		// console.
		assertHas(start(true, true, false),
				"[console] Hub+ > An update for Hub+ is available, new version is 2.0. Your installed version is 1.0.");
	}

	@Test
	void updatecheckCommandErrors() {
		run("join Steve");
		// The console is refused before any permission check because the command needs a player.
		assertHas(run("console: updatecheck"), "[console] hub > Only players can perform these commands");
		assertHas(run("Steve: /updatecheck"), "[Steve] hub > You don't have permissions!");
	}

	// ---- /build and block protection ----

	@Test
	void buildModeLetsBlocksBeBrokenAndPlaced() {
		run("join Steve", "perm Steve Hub.Command.Build true", "block 3 70 3 STONE");
		// Holding Hub.Command.Build alone does not allow breaking; build mode must be on.
		assertHas(run("break Steve 3 70 3"), "[Steve] hub > You cannot break blocks!");
		assertEquals(Material.STONE, blockAt(3, 70, 3));
		assertHas(run("place Steve 4 70 4 GLASS"), "[Steve] hub > You cannot place blocks!");
		// The refused place leaves air at 4 70 4.
		assertEquals(Material.AIR, blockAt(4, 70, 4));

		assertHas(run("Steve: /build"), "[Steve] hub > You have enabled your build mode");
		// With build mode on both actions change the world.
		run("break Steve 3 70 3", "place Steve 4 70 4 GLASS");
		assertEquals(Material.AIR, blockAt(3, 70, 3));
		assertEquals(Material.GLASS, blockAt(4, 70, 4));

		assertHas(run("Steve: /build"), "[Steve] hub > You have disabled your build mode");
		run("break Steve 4 70 4");
		// With build mode off again the glass placed earlier cannot be broken.
		assertEquals(Material.GLASS, blockAt(4, 70, 4));
	}

	@Test
	void buildCommandErrors() {
		run("join Steve");
		assertHas(run("console: build"), "[console] hub > Only players can perform these commands");
		assertHas(run("Steve: /build"), "[Steve] hub > You don't have permissions!");
		// The refused /build left Steve without Hub.Blocks.Break.
		assertFalse(player("Steve").hasPermission("Hub.Blocks.Break"));
	}

	// ---- blocked and unknown commands ----

	@Test
	void blockedCommandsAndUnknownCommandMessage() {
		run("join Steve");
		// Blocking ignores letter case and extra arguments, so "/PL extra" is blocked like
		// /plugins.
		String out = run("Steve: /plugins", "Steve: /PL extra");
		assertHas(out, "[Steve] hub > This command has been disabled!");
		// The server's plugin list must not run, nor may the command count as unknown.
		assertFalse(out.contains("Plugins ("), out);
		assertFalse(out.contains("Unknown command"), out);

		out = run("Steve: /nosuchcommand now");
		assertHas(out, "[Steve] hub > Unknown command, you made a typo?");
		assertFalse(out.contains("Unknown command. Type"), out);
		// The unknown-command reply comes once, and the server's own "Unknown command. Type" line
		// is suppressed.
		assertEquals(1, out.split("Unknown command, you made a typo", -1).length - 1, out);
		// /msg is a known command, so its usage reply triggers no unknown-command line.
		assertFalse(run("Steve: /msg").contains("Unknown command"));

		run("perm Steve Hub.Bypass.Blockedcommands true");
		out = run("Steve: /plugins");
		// With the bypass node /plugins runs and lists three plugins.
		assertHas(out, "Plugins (3)");
		assertFalse(out.contains("disabled"), out);
	}
}
