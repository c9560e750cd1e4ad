// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.help.HelpTopic;
import org.bukkit.plugin.Plugin;

/** The server's own commands: help, plugins, version, tell, me, op, reload, stop. */
public final class ServerCommands {
    private ServerCommands() {}

    private abstract static class ServerCommand extends Command {
        final CraftServer server;
        final boolean everyone;

        ServerCommand(CraftServer server, String name, String description, String usage, boolean everyone, String... aliases) {
            super(name, description, usage, new ArrayList<String>(Arrays.asList(aliases)));
            this.server = server;
            this.everyone = everyone;
            setPermission("bukkit.command." + name);
        }

        @Override
        public boolean execute(CommandSender sender, String label, String[] args) {
            boolean allowed = everyone && !sender.isPermissionSet(getPermission()) || sender.hasPermission(getPermission());
            if (!allowed) {
                sender.sendMessage(ChatColor.RED + "I'm sorry, but you do not have permission to perform this command. "
                        + "Please contact the server administrators if you believe that this is in error.");
                return true;
            }
            if (!run(sender, args)) sender.sendMessage(ChatColor.RED + "Usage: " + getUsage());
            return true;
        }

        abstract boolean run(CommandSender sender, String[] args);
    }

    private static String join(String[] args, int from) {
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < args.length; i++) sb.append(i > from ? " " : "").append(args[i]);
        return sb.toString();
    }

    public static List<Command> create(final CraftServer server) {
        List<Command> list = new ArrayList<Command>();
        list.add(new ServerCommand(server, "help", "Shows the help menu", "/help <pageNumber> or /help <topic>", true, "?") {
            boolean run(CommandSender sender, String[] args) {
                if (args.length > 0 && !args[0].matches("\\d+")) {
                    HelpTopic t = server.getHelpMap().getHelpTopic(args[0].startsWith("/") ? args[0] : "/" + args[0]);
                    if (t == null || !t.canSee(sender)) {
                        sender.sendMessage(ChatColor.RED + "No help for " + args[0]);
                    } else {
                        sender.sendMessage(ChatColor.YELLOW + "--------- " + ChatColor.WHITE + "Help: " + t.getName() + " " + ChatColor.YELLOW + "---------");
                        sender.sendMessage(t.getFullText(sender));
                    }
                    return true;
                }
                // A page number is accepted here, but the whole index is sent at once; the
                // server's /help splits it into pages.
                sender.sendMessage(ChatColor.YELLOW + "--------- " + ChatColor.WHITE + "Help: Index " + ChatColor.YELLOW + "---------");
                for (HelpTopic t : server.getHelpMap().getHelpTopics()) {
                    if (t.canSee(sender)) sender.sendMessage(ChatColor.GOLD + t.getName() + ": " + ChatColor.WHITE + t.getShortText());
                }
                return true;
            }
        });
        list.add(new ServerCommand(server, "plugins", "Gets a list of plugins running on the server", "/plugins", true, "pl") {
            boolean run(CommandSender sender, String[] args) {
                Plugin[] plugins = server.getPluginManager().getPlugins();
                StringBuilder sb = new StringBuilder();
                for (Plugin p : plugins) {
                    if (sb.length() > 0) sb.append(ChatColor.WHITE).append(", ");
                    sb.append(p.isEnabled() ? ChatColor.GREEN : ChatColor.RED).append(p.getName());
                }
                sender.sendMessage("Plugins (" + plugins.length + "): " + sb);
                return true;
            }
        });
        list.add(new ServerCommand(server, "version", "Gets the version of this server including any plugins in use", "/version [plugin name]", true, "ver", "about") {
            boolean run(CommandSender sender, String[] args) {
                if (args.length == 0) {
                    sender.sendMessage("This server is running " + server.getName() + " version " + server.getVersion()
                            + " (Implementing API version " + server.getBukkitVersion() + ")");
                    return true;
                }
                // This stub takes only an exact name and shows just the version; the server's
                // /version also matches partial names and shows a plug-in's description, website
                // and authors.
                Plugin p = server.getPluginManager().getPlugin(args[0]);
                if (p == null) sender.sendMessage("This server is not running any plugin by that name.");
                else sender.sendMessage(ChatColor.GREEN + p.getName() + ChatColor.WHITE + " version " + ChatColor.GREEN + p.getDescription().getVersion());
                return true;
            }
        });
        list.add(new ServerCommand(server, "tell", "Sends a private message to the given player", "/tell <player> <message>", true, "w", "msg") {
            boolean run(CommandSender sender, String[] args) {
                if (args.length < 2) return false;
                Player target = server.getPlayer(args[0]);
                if (target == null) {
                    sender.sendMessage(ChatColor.RED + "That player cannot be found");
                    return true;
                }
                String msg = join(args, 1);
                sender.sendMessage(ChatColor.GRAY + "" + ChatColor.ITALIC + "You whisper to " + target.getName() + ": " + msg);
                target.sendMessage(ChatColor.GRAY + "" + ChatColor.ITALIC + sender.getName() + " whispers to you: " + msg);
                return true;
            }
        });
        list.add(new ServerCommand(server, "me", "Performs the specified action in chat", "/me <action>", true) {
            boolean run(CommandSender sender, String[] args) {
                if (args.length < 1) return false;
                server.broadcastMessage("* " + sender.getName() + " " + join(args, 0));
                return true;
            }
        });
        list.add(new ServerCommand(server, "op", "Gives the specified player operator status", "/op <player>", false) {
            boolean run(CommandSender sender, String[] args) {
                if (args.length != 1) return false;
                // Only an online player with the exact name can be opped here, whereas the
                // server's /op also works for players who are offline.
                Player target = server.getPlayerExact(args[0]);
                if (target == null) {
                    sender.sendMessage(ChatColor.RED + "That player cannot be found");
                    return true;
                }
                target.setOp(true);
                sender.sendMessage("Opped " + target.getName());
                return true;
            }
        });
        list.add(new ServerCommand(server, "reload", "Reloads the server configuration and plugins", "/reload", false, "rl") {
            boolean run(CommandSender sender, String[] args) {
                server.reload();
                // The message goes only to the sender here, while the server broadcasts the reload
                // messages to operators as well.
                sender.sendMessage(ChatColor.GREEN + "Reload complete.");
                return true;
            }
        });
        list.add(new ServerCommand(server, "stop", "Stops the server", "/stop", false) {
            boolean run(CommandSender sender, String[] args) {
                sender.sendMessage("Stopping the server..");
                server.stop();
                return true;
            }
        });
        return list;
    }
}
