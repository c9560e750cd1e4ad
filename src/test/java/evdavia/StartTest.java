/*
 * Checks the plug-in's start-up: the data files it writes, a dedicated executor for every listed
 * command, a clean disable when LibsDisguises or ProtocolLib is missing, and a tab list that still
 * starts when enabled with players online or with Vault offering no provider.
 */
package evdavia;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

	@Test
	void startWritesFilesAndBindsEveryCommand() {
		File data = new File(dir.toFile(), "plugins/Hub");
		for (String name : new String[] {"config.yml", "messages.yml", "spawn.yml", "scoreboard.yml", "stacker.yml",
				"credits.yml", "unique_joins.yml", "groups.yml", "players.yml"}) {
			assertTrue(new File(data, name).isFile(), name);
		}
		assertTrue(Bukkit.getPluginManager().isPluginEnabled("Hub"));
		for (String cmd : new String[] {"fly", "gm", "gms", "gmc", "gma", "gmspec", "helpme", "hub", "sethub", "tp", "tphere",
				"msg", "staffchat", "group", "player", "removehub", "updatecheck", "vanish", "broadcast", "clearchat", "credits", "build"}) {
			// An executor other than the main class shows each command was bound to its own
			// handler.
			assertTrue(plugin().getCommand(cmd).getExecutor() != plugin(), cmd);
		}
	}

	@Test
	void withoutLibsDisguisesOrProtocolLibItSaysSoAndDisables() {
		String out = start(false, true, false);
		assertHas(out, "[console] hub > Whoops! LibsDisguises is not installed on the server");
		// Both conditions share one assertFalse: no startup error was printed and the plug-in is
		// not enabled.
		assertFalse(out.contains("Error occurred") || Bukkit.getPluginManager().isPluginEnabled("Hub"), out);
		out = start(true, false, false);
		assertHas(out, "[console] hub > Whoops! ProtocolLib is not installed on the server");
		assertFalse(out.contains("Error occurred") || Bukkit.getPluginManager().isPluginEnabled("Hub"), out);
	}

	@Test
	void enableWithPlayersOnlineOrVaultWithoutAProviderStillStartsTheTabList() throws Exception {
		// a player online at enable with PermissionsManager off, then in a disabled world
		File config = new File(dir.toFile(), "plugins/Hub/config.yml");
		// The edits are cumulative, so the second round has PermissionsManager off and the
		// player's world disabled.
		for (String[] edit : new String[][] {{"PermissionsManager: true", "PermissionsManager: false"}, {"'disabled_world'", "'world'"}}) {
			edit(config, edit[0], edit[1]);
			// Reloading with Steve online, the tab header must still arrive within 20 ticks.
			assertHas(run("join Steve", "console: reload", "wait 20", "status Steve"), "tab: header");
			run("quit Steve");
		}
		start(true, true, true);
		// Unregistering Vault's services leaves no provider for the plug-in to find when it is
		// enabled again.
		Bukkit.getServer().getServicesManager().unregisterAll(Bukkit.getPluginManager().getPlugin("Vault"));
		Bukkit.getPluginManager().disablePlugin(plugin());
		Bukkit.getPluginManager().enablePlugin(plugin());
		assertFalse(take().contains("Error occurred"));
	}
}
