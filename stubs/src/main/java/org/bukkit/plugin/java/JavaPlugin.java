// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private final JavaPluginLoader loader;
    private final Server server;
    private final PluginDescriptionFile description;
    private final File dataFolder;
    private final File configFile;
    private final URL base;
    private boolean enabled;
    private FileConfiguration newConfig;

    /** Takes its server, description and data folder from the loader that is constructing it. */
    public JavaPlugin() {
        // Bukkit's constructor instead demands that the class was loaded by its PluginClassLoader;
        // here only the pending entry that JavaPluginLoader.create leaves on this thread is
        // checked, then consumed.
        JavaPluginLoader.Pending p = JavaPluginLoader.PENDING.get();
        if (p == null) throw new IllegalStateException("JavaPlugin requires the server's plugin loader");
        JavaPluginLoader.PENDING.remove();
        this.loader = p.loader;
        this.server = p.loader.server;
        this.description = p.description;
        this.dataFolder = p.dataFolder;
        this.base = p.base;
        this.configFile = new File(dataFolder, "config.yml");
    }

    public final File getDataFolder() { return dataFolder; }
    public final PluginDescriptionFile getDescription() { return description; }
    public final Server getServer() { return server; }
    public final boolean isEnabled() { return enabled; }
    public final String getName() { return description.getName(); }

    /**
     * Unlike Bukkit, there is no saveConfig, so this class never writes changes to this
     * configuration back to config.yml.
     */
    public FileConfiguration getConfig() {
        if (newConfig == null) reloadConfig();
        return newConfig;
    }

    public void reloadConfig() {
        newConfig = YamlConfiguration.loadConfiguration(configFile);
        InputStream defaults = getResource("config.yml");
        if (defaults != null) {
            newConfig.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
            try { defaults.close(); } catch (IOException ignored) { }
        }
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) saveResource("config.yml", false);
    }

    public void saveResource(String resourcePath, boolean replace) {
        if (resourcePath == null || resourcePath.isEmpty()) throw new IllegalArgumentException("ResourcePath cannot be null or empty");
        resourcePath = resourcePath.replace('\\', '/');
        InputStream in = getResource(resourcePath);
        if (in == null) throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
        File out = new File(dataFolder, resourcePath);
        try {
            if (out.exists() && !replace) {
                loader.server.log("Could not save " + out.getName() + " to " + out + " because " + out.getName() + " already exists.");
                return;
            }
            out.getParentFile().mkdirs();
            OutputStream os = new FileOutputStream(out);
            try {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            } finally {
                os.close();
                in.close();
            }
        } catch (IOException e) {
            loader.server.log("Could not save " + out.getName() + " to " + out + ": " + e);
        }
    }

    /** A file packed next to the plug-in's plugin.yml (in its jar or class folder), or null. */
    public InputStream getResource(String filename) {
        if (filename == null) throw new IllegalArgumentException("Filename cannot be null");
        if (base == null) return null;
        try {
            URLConnection c = new URL(base, filename).openConnection();
            c.setUseCaches(false);
            return c.getInputStream();
        } catch (IOException e) {
            return null;
        }
    }

    public PluginCommand getCommand(String name) {
        // Unlike Bukkit, no second lookup under the plugin-name-prefixed label (name:alias) is
        // tried when the plain name fails.
        PluginCommand cmd = server.getPluginCommand(name.toLowerCase());
        return cmd != null && cmd.getPlugin() == this ? cmd : null;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

    public void onLoad() {}
    public void onEnable() {}
    public void onDisable() {}

    final void setEnabled(boolean value) {
        if (enabled == value) return;
        enabled = value;
        if (value) onEnable(); else onDisable();
    }

    @Override
    public String toString() { return description.getFullName(); }
}
