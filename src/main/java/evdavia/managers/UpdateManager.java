package evdavia.managers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.bukkit.command.CommandSender;

import evdavia.Main;

/**
 * Asks the update site for a resource's latest version and compares it with the version in
 * plugin.yml. The check runs once, in the constructor, unless it is disabled. The site's address
 * is the UpdateSite setting of config.yml, with %resource% replaced by the resource id.
 */
public class UpdateManager {

	public enum UpdateResult {
		NO_UPDATE, DISABLED, FAIL_SPIGOT, FAIL_NOVERSION, BAD_RESOURCEID, UPDATE_AVAILABLE
	}

	private UpdateResult result = UpdateResult.DISABLED;
	private String version = "";

	public UpdateManager(Main plugin, int resourceId, boolean disabled) {
		if (disabled) {
			return;
		}
		String site = plugin.getConfig().getString("UpdateSite");
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(site.replace("%resource%", String.valueOf(resourceId))).openConnection();
			con.setConnectTimeout(3000);
			con.setReadTimeout(3000);
			BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
			try {
				String line = in.readLine();
				version = line == null ? "" : line.trim();
			} finally {
				in.close();
			}
		} catch (IOException e) {
			result = UpdateResult.FAIL_SPIGOT;
			return;
		}
		// A version is one word; an empty answer or one with spaces (other than the site's own
		// "Invalid resource") is not a version.
		if (version.equalsIgnoreCase("Invalid resource")) {
			result = UpdateResult.BAD_RESOURCEID;
		} else if (!version.matches("\\S+")) {
			result = UpdateResult.FAIL_NOVERSION;
		} else if (version.equals(plugin.getDescription().getVersion())) {
			result = UpdateResult.NO_UPDATE;
		} else {
			result = UpdateResult.UPDATE_AVAILABLE;
		}
	}

	public UpdateResult getResult() {
		return result;
	}

	public String getVersion() {
		return version;
	}

	/**
	 * Runs the check for resource 12385 and tells the sender the outcome in one line.
	 */
	public static void checkUpdate(CommandSender sender, boolean enabled) {
		Main plugin = (Main) Main.pl;
		UpdateManager updater = new UpdateManager(plugin, 12385, !enabled);
		switch (updater.getResult()) {
			case NO_UPDATE:
				sender.sendMessage("§5Hub§d+ §8> §7You have the current version. No new updates");
				break;
			case FAIL_SPIGOT:
				sender.sendMessage("§5Hub§d+ §8> §7Failed to check for updates. Spigot is down or plugin can't connect to spigotmc.org");
				break;
			case FAIL_NOVERSION:
				sender.sendMessage("§5Hub§d+ §8> §7Failed to read the version");
				break;
			case BAD_RESOURCEID:
				sender.sendMessage("§5Hub§d+ §8> §7No update was found, you are running the latest version. §cVersion> §6" + plugin.getDescription().getVersion());
				break;
			case UPDATE_AVAILABLE:
				sender.sendMessage("§5Hub§d+ §8> §7An update for §5Hub§d+ §7is available, new version is " + updater.getVersion() + ". Your installed version is " + plugin.getDescription().getVersion() + ". §5Link§7: https://www.spigotmc.org/resources/hub-full-1-8-support.12385/");
				break;
			default:
				break;
		}
	}

}
