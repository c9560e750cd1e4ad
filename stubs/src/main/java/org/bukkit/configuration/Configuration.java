// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.configuration;

import java.util.Map;

public interface Configuration extends ConfigurationSection {
    void addDefault(String path, Object value);
    void addDefaults(Map<String, Object> defaults);
    void setDefaults(Configuration defaults);
    Configuration getDefaults();
    ConfigurationOptions options();
}
