// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3.command;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.permissions.PermissibleBase;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.permissions.ServerOperator;
import org.bukkit.plugin.Plugin;

/** The console: holds every permission; what it is told is printed as "[console] text". */
public class CraftConsoleCommandSender implements ConsoleCommandSender {
    private final CraftServer server;
    private final PermissibleBase perm = new PermissibleBase(new ServerOperator() {
        public boolean isOp() { return true; }
        public void setOp(boolean value) { throw new UnsupportedOperationException("Cannot change operator status of server console"); }
    });

    public CraftConsoleCommandSender(CraftServer server) { this.server = server; }

    public void sendMessage(String message) {
        if (message == null) return;
        for (String line : message.split("\n", -1)) server.print("[console] " + line);
    }

    public String getName() { return "CONSOLE"; }
    public boolean isPermissionSet(String name) { return true; }
    public boolean hasPermission(String name) { return true; }
    public PermissionAttachment addAttachment(Plugin plugin) { return perm.addAttachment(plugin); }
    public void recalculatePermissions() {}
    public boolean isOp() { return true; }
    public void setOp(boolean value) { perm.setOp(value); }
}
