// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.plugin.java.JavaPlugin;

/** A named plug-in entry (LibsDisguises, ProtocolLib, Vault) the server registers when asked to; onEnable runs its hook. */
public class StandInPlugin extends JavaPlugin {
    Runnable enableHook;

    @Override
    public void onEnable() {
        if (enableHook != null) enableHook.run();
    }
}
