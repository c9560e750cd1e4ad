// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.help.HelpMap;
import org.bukkit.help.HelpTopic;

/** Help topics "/label" for every label in the command map (names and aliases, any case). */
public class CraftHelpMap implements HelpMap {
    private final CraftCommandMap commands;

    public CraftHelpMap(CraftCommandMap commands) { this.commands = commands; }

    public HelpTopic getHelpTopic(String topicName) {
        // An empty name gives null here, whereas the server's help map returns its index topic;
        // only command labels are topics in this stub.
        if (topicName == null || !topicName.startsWith("/") || topicName.length() < 2) return null;
        Command cmd = commands.getCommand(topicName.substring(1));
        return cmd == null ? null : new CommandHelpTopic(topicName.toLowerCase(), cmd);
    }

    public Collection<HelpTopic> getHelpTopics() {
        List<HelpTopic> out = new ArrayList<HelpTopic>();
        for (String label : commands.getLabels()) out.add(getHelpTopic("/" + label));
        return out;
    }

    static final class CommandHelpTopic extends HelpTopic {
        private final Command command;

        CommandHelpTopic(String name, Command command) {
            this.command = command;
            this.name = name;
            this.shortText = command.getDescription();
            this.fullText = command.getDescription() + (command.getUsage().isEmpty() ? "" : "\nUsage: " + command.getUsage().replace("<command>", name.substring(1)));
        }

        public boolean canSee(CommandSender sender) {
            return command.getPermission() == null || sender.hasPermission(command.getPermission());
        }
    }
}
