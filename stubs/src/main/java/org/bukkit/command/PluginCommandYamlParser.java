// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class PluginCommandYamlParser {
    /** Builds the plug-in's commands from the commands section of its plugin.yml. */
    public static List<Command> parse(Plugin plugin) {
        List<Command> result = new ArrayList<Command>();
        Map<String, Map<String, Object>> map = plugin.getDescription().getCommands();
        if (map == null) return result;
        for (Map.Entry<String, Map<String, Object>> e : map.entrySet()) {
            // Names and aliases containing a colon are dropped silently here, while Bukkit also
            // logs a severe error for each one.
            if (e.getKey().contains(":")) continue;
            PluginCommand cmd = new PluginCommand(e.getKey(), plugin);
            Map<String, Object> o = e.getValue();
            if (o != null) {
                if (o.get("description") != null) cmd.setDescription(o.get("description").toString());
                if (o.get("usage") != null) cmd.setUsage(o.get("usage").toString());
                if (o.get("permission") != null) cmd.setPermission(o.get("permission").toString());
                if (o.get("permission-message") != null) cmd.setPermissionMessage(o.get("permission-message").toString());
                Object a = o.get("aliases");
                List<String> aliases = new ArrayList<String>();
                if (a instanceof List) {
                    for (Object x : (List<?>) a) if (!x.toString().contains(":")) aliases.add(x.toString());
                } else if (a != null && !a.toString().contains(":")) {
                    aliases.add(a.toString());
                }
                cmd.setAliases(aliases);
            }
            result.add(cmd);
        }
        return result;
    }
}
