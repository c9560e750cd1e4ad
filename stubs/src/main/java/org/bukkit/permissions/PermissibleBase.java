// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.permissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

/** Attachments decide a node (the newest attachment setting it wins); otherwise ops hold every node, others none. */
public class PermissibleBase implements Permissible {
    private final ServerOperator opable;
    private final List<PermissionAttachment> attachments = new ArrayList<PermissionAttachment>();

    public PermissibleBase(ServerOperator opable) { this.opable = opable; }

    public boolean isOp() { return opable != null && opable.isOp(); }

    public void setOp(boolean value) {
        if (opable == null) throw new UnsupportedOperationException("Cannot change op value as no ServerOperator is set");
        opable.setOp(value);
    }

    private Boolean lookup(String name) {
        String key = name.toLowerCase();
        for (int i = attachments.size() - 1; i >= 0; i--) {
            Map<String, Boolean> perms = attachments.get(i).getPermissions();
            if (perms.containsKey(key)) return perms.get(key);
        }
        return null;
    }

    public boolean isPermissionSet(String name) { return lookup(name) != null; }

    public boolean hasPermission(String name) {
        Boolean set = lookup(name);
        return set != null ? set : isOp();
    }

    public PermissionAttachment addAttachment(Plugin plugin) {
        PermissionAttachment a = new PermissionAttachment(plugin, opable instanceof Permissible ? (Permissible) opable : this);
        attachments.add(a);
        return a;
    }

    public void recalculatePermissions() {}
}
