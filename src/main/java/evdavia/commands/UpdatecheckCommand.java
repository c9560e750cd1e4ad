/*
 * Lets a permitted player ask for an update check. The command handler checks the sender type and
 * Hub.Command.Updatecheck, then checkUpdate builds an UpdateManager and turns its result into one
 * chat message. The check runs inside the command call, so the reply is sent before onCommand
 * returns. These texts already carry '§' colour codes, so unlike the replies from the messages
 * file they are sent without translation.
 */
package evdavia.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import evdavia.Main;
import evdavia.managers.FileManager;
import evdavia.managers.UpdateManager;

public class UpdatecheckCommand implements CommandExecutor {

    FileManager fm = FileManager.getInstance();
    private final Main pl;
    /**
     * Holds the last message built by checkUpdate. Each result case overwrites it before sending,
     * and every player who uses this executor instance shares it.
     */
    String updateMessage = "";

    public UpdatecheckCommand(Main pl) {
        this.pl = pl;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.OnlyPlayers")));
            return true;
        }

        Player p = (Player) sender;

        if (cmd.getName().equalsIgnoreCase("updatecheck")) {
            if (p.hasPermission("Hub.Command.Updatecheck")) {

                // Passing true here means the UpdateManager is built with false as its third
                // argument.
                checkUpdate(p, true);
                return true;
            }

            if (!p.hasPermission("Hub.Command.Updatecheck")) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
            }
        }
        return true;
    }

    /**
     * Any result not listed in the switch falls to default, and the player gets no reply.
     */
    void checkUpdate(Player p, boolean enabled) {
        UpdateManager updater = new UpdateManager(this.pl, 12385, !enabled);
        switch (updater.getResult()) {
            case NO_UPDATE:
                updateMessage = "§5Hub§d+ §8> §7You have the current version. No new updates";
                p.sendMessage(updateMessage);
                break;
            case FAIL_SPIGOT:
                updateMessage = "§5Hub§d+ §8> §7Failed to check for updates. Spigot is down or plugin can't connect to spigotmc.org";
                p.sendMessage(updateMessage);
                break;
            case FAIL_NOVERSION:
                updateMessage = "§5Hub§d+ §8> §7Failed to read the version";
                p.sendMessage(updateMessage);
                break;
            case BAD_RESOURCEID:
                updateMessage = "§5Hub§d+ §8> §7No update was found, you are running the latest version. §cVersion> §6" + this.pl.getDescription().getVersion();
                p.sendMessage(updateMessage);
                break;
            case UPDATE_AVAILABLE:
                // The available version comes from the updater and the installed one from the
                // plugin description. Both appear in one message, which the newline splits over
                // two chat lines.
                updateMessage = "§5Hub§d+ §8> §7An update for §5Hub§d+ §7is available, new version is " + updater.getVersion() + ". Your installed version is " + this.pl.getDescription().getVersion() + ". §7Please update to the latest version :)"
                        + "\n" + "§5Link§7: https://www.spigotmc.org/resources/hub-full-1-8-support.12385/";
                p.sendMessage(updateMessage);
                break;
            default:
                break;
        }

    }

}
