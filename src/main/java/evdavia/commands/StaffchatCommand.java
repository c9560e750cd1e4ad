/*
 * Handles the staffchat command for players who hold Hub.Command.Staffchat. The "join" and "leave"
 * arguments add or remove the sender's name in the plugin's shared staffchat collection. Every
 * reply is read from the messages file held by FileManager, and its '&' colour codes are
 * translated before it is sent. The method returns true on every path, so Bukkit never falls back
 * to the command's usage text.
 */
package evdavia.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import evdavia.Main;
import evdavia.managers.FileManager;

public class StaffchatCommand implements CommandExecutor {

    /**
     * Messages are looked up on each reply rather than cached, so the text follows whatever the
     * FileManager instance holds at that moment.
     */
    FileManager fm = FileManager.getInstance();
    private final Main pl;

    public StaffchatCommand(Main pl) {
        this.pl = pl;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Membership is keyed by player name, so the console and command blocks are turned away
        // before the cast below.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.OnlyPlayers")));
            return true;
        }

        Player p = (Player) sender;

        if (cmd.getName().equalsIgnoreCase("staffchat")) {
            if ((p.hasPermission("Hub.Command.Staffchat"))) {
                if (args.length == 0) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.StaffchatUsage")));
                    return true;
                }

                if ((args[0].equalsIgnoreCase("join"))) {

                    // A second join is refused with a message, which keeps each name in the list
                    // at most once.
                    if (pl.staffchat.contains(p.getName())) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.AlreadyJoined")));
                        return true;
                    }

                    pl.staffchat.add(p.getName());
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.JoinedStaffchat")));
                    return true;
                }
                if ((args[0].equalsIgnoreCase("leave"))) {

                    // A leave from a player who is not in the list is answered without touching
                    // the list.
                    if (!pl.staffchat.contains(p.getName())) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NotInIt")));
                        return true;
                    }

                    pl.staffchat.remove(p.getName());
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.LeftStaffchat")));
                    return true;
                }

            }

            // If the player has the permission but gives an argument other than join or leave, the
            // block above ends without a reply and this check is false, so nothing is sent.
            if (!(p.hasPermission("Hub.Command.Staffchat"))) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
            }
        }
        return true;
    }

}
