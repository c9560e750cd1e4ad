// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3.command;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

/** Labels (names and aliases, lower case) to commands; plug-in commands come before the server's own. */
public class CraftCommandMap {
    private final Map<String, Command> pluginLabels = new LinkedHashMap<String, Command>();
    private final Map<String, Command> serverLabels = new LinkedHashMap<String, Command>();

    public void registerServer(Command cmd) {
        serverLabels.put(cmd.getName().toLowerCase(), cmd);
        for (String alias : cmd.getAliases()) {
            if (!serverLabels.containsKey(alias.toLowerCase())) serverLabels.put(alias.toLowerCase(), cmd);
        }
    }

    /** Registers a plug-in's commands: names first (a name already taken by another plug-in is kept), then free aliases. */
    public void registerAll(List<Command> commands) {
        for (Command cmd : commands) {
            Command old = pluginLabels.get(cmd.getName().toLowerCase());
            if (old == null || !old.getName().equalsIgnoreCase(cmd.getName())) pluginLabels.put(cmd.getName().toLowerCase(), cmd);
        }
        for (Command cmd : commands) {
            for (String alias : cmd.getAliases()) {
                if (!pluginLabels.containsKey(alias.toLowerCase())) pluginLabels.put(alias.toLowerCase(), cmd);
            }
        }
    }

    public void unregisterAll(Plugin plugin) {
        for (Iterator<Command> it = pluginLabels.values().iterator(); it.hasNext(); ) {
            Command c = it.next();
            if (c instanceof PluginCommand && ((PluginCommand) c).getPlugin() == plugin) it.remove();
        }
    }

    public Command getCommand(String label) {
        String key = label.toLowerCase();
        Command c = pluginLabels.get(key);
        return c != null ? c : serverLabels.get(key);
    }

    /** Every label known, plug-in labels first. */
    public List<String> getLabels() {
        List<String> out = new ArrayList<String>(pluginLabels.keySet());
        for (String l : serverLabels.keySet()) if (!out.contains(l)) out.add(l);
        return out;
    }
}
