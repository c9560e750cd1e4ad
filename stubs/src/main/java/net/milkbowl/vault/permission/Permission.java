// Stand-in of the Vault API for the plug-in's runs and tests; not the real Vault.
package net.milkbowl.vault.permission;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public abstract class Permission {
    protected Plugin plugin = null;

    public abstract String getPrimaryGroup(String world, String player);

    /** The player's primary group in the world the player stands in. */
    public String getPrimaryGroup(Player player) {
        return getPrimaryGroup(player.getWorld().getName(), player.getName());
    }
}
