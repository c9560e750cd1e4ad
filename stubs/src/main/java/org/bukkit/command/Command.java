// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

public abstract class Command {
    private final String name;
    /**
     * The label starts as the name and is never read here, whereas Bukkit's Command has getLabel
     * and setLabel.
     */
    private String label;
    protected String description;
    protected String usageMessage;
    private List<String> aliases;
    private String permission;
    private String permissionMessage;

    protected Command(String name) {
        this(name, "", "/" + name, new ArrayList<String>());
    }

    protected Command(String name, String description, String usageMessage, List<String> aliases) {
        this.name = name;
        this.label = name;
        this.description = description;
        this.usageMessage = usageMessage;
        this.aliases = aliases;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    public String getName() { return name; }
    public String getDescription() { return description; }
    public Command setDescription(String description) { this.description = description == null ? "" : description; return this; }
    public String getUsage() { return usageMessage; }
    public Command setUsage(String usage) { this.usageMessage = usage == null ? "" : usage; return this; }
    public List<String> getAliases() { return aliases; }
    /**
     * The list is stored as given, with no separate active alias list such as Bukkit keeps for
     * registered commands.
     */
    public Command setAliases(List<String> aliases) { this.aliases = aliases; return this; }
    public String getPermission() { return permission; }
    public void setPermission(String permission) { this.permission = permission; }
    public Command setPermissionMessage(String message) { this.permissionMessage = message; return this; }

    /** True when the sender may run this command; otherwise tells the sender so. */
    public boolean testPermission(CommandSender target) {
        if (permission == null || permission.isEmpty()) return true;
        for (String p : permission.split(";")) if (target.hasPermission(p)) return true;
        if (permissionMessage == null) {
            target.sendMessage(ChatColor.RED + "I'm sorry, but you do not have permission to perform this command. "
                    + "Please contact the server administrators if you believe that this is in error.");
        } else if (!permissionMessage.isEmpty()) {
            for (String line : permissionMessage.replace("<permission>", permission).split("\n")) target.sendMessage(line);
        }
        return false;
    }

    @Override
    public String toString() { return getClass().getName() + '(' + name + ')'; }
}
