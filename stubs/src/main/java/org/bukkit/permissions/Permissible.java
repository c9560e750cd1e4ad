// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.permissions;

import org.bukkit.plugin.Plugin;

public interface Permissible extends ServerOperator {
    boolean isPermissionSet(String name);
    boolean hasPermission(String name);
    PermissionAttachment addAttachment(Plugin plugin);
    void recalculatePermissions();
}
