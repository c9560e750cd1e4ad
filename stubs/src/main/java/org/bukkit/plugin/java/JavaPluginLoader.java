// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.URL;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/** Creates plug-in main classes (handing each its description and data folder) and switches them on and off. */
public final class JavaPluginLoader {
    static final class Pending {
        final JavaPluginLoader loader;
        final PluginDescriptionFile description;
        final File dataFolder;
        final URL base;

        Pending(JavaPluginLoader loader, PluginDescriptionFile description, File dataFolder, URL base) {
            this.loader = loader;
            this.description = description;
            this.dataFolder = dataFolder;
            this.base = base;
        }
    }

    static final ThreadLocal<Pending> PENDING = new ThreadLocal<Pending>();
    final CraftServer server;

    public JavaPluginLoader(CraftServer server) { this.server = server; }

    /** Instantiates the class named by main; base is the URL of the plug-in's plugin.yml (null for none). */
    public JavaPlugin loadPlugin(PluginDescriptionFile description, File dataFolder, URL base, ClassLoader classLoader)
            throws InvalidDescriptionException {
        Class<?> main;
        try {
            main = Class.forName(description.getMain(), true, classLoader);
        } catch (ClassNotFoundException e) {
            throw new InvalidDescriptionException(e, "Cannot find main class '" + description.getMain() + "'");
        }
        if (!JavaPlugin.class.isAssignableFrom(main)) {
            throw new InvalidDescriptionException("main class '" + description.getMain() + "' does not extend JavaPlugin");
        }
        return create(main.asSubclass(JavaPlugin.class), description, dataFolder, base);
    }

    public <T extends JavaPlugin> T create(Class<T> type, PluginDescriptionFile description, File dataFolder, URL base) {
        PENDING.set(new Pending(this, description, dataFolder, base));
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            throw new IllegalStateException("Abnormal plugin type: " + cause, cause);
        } finally {
            PENDING.remove();
        }
    }

    public void enablePlugin(Plugin plugin) { ((JavaPlugin) plugin).setEnabled(true); }

    public void disablePlugin(Plugin plugin) { ((JavaPlugin) plugin).setEnabled(false); }
}
