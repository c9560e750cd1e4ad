// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.representer.Representer;

/** A configuration read from and written as YAML (SnakeYAML), with its header kept as leading # comments. */
public class YamlConfiguration extends FileConfiguration {
    private static Yaml yaml() {
        DumperOptions o = new DumperOptions();
        // The indent is fixed at 2 here, whereas Bukkit's YamlConfiguration takes it from
        // options().indent() on each save.
        o.setIndent(2);
        o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        o.setAllowUnicode(true);
        o.setWidth(4096);
        return new Yaml(new SafeConstructor(new LoaderOptions()), new Representer(o), o);
    }

    @Override
    public String saveToString() {
        String dump = yaml().dump(plain(this));
        if (dump.equals("{}\n")) dump = "";
        return buildHeader() + dump;
    }

    private static Map<String, Object> plain(ConfigurationSection section) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> e : section.getValues(false).entrySet()) {
            Object v = e.getValue();
            out.put(e.getKey(), v instanceof ConfigurationSection ? plain((ConfigurationSection) v) : v);
        }
        return out;
    }

    @Override
    public void loadFromString(String contents) throws InvalidConfigurationException {
        if (contents == null) throw new IllegalArgumentException("Contents cannot be null");
        Object input;
        try {
            input = yaml().load(contents);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e);
        }
        if (input != null && !(input instanceof Map)) throw new InvalidConfigurationException("Top level is not a Map.");
        String header = parseHeader(contents);
        if (!header.isEmpty() && options().copyHeader()) options().header(header);
        map.clear();
        if (input != null) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) input).entrySet()) {
                String key = String.valueOf(e.getKey());
                if (e.getValue() instanceof Map) createSection(key, (Map<?, ?>) e.getValue());
                else set(key, e.getValue());
            }
        }
    }

    private static String parseHeader(String contents) {
        StringBuilder sb = new StringBuilder();
        for (String line : contents.split("\r?\n", -1)) {
            if (!line.startsWith("#")) break;
            String text = line.substring(1);
            if (text.startsWith(" ")) text = text.substring(1);
            if (sb.length() > 0) sb.append('\n');
            sb.append(text);
        }
        return sb.toString();
    }

    @Override
    protected String buildHeader() {
        String header = options().header();
        if (header == null || header.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (String line : header.split("\r?\n", -1)) sb.append(line.isEmpty() ? "#" : "# " + line).append('\n');
        return sb.append('\n').toString();
    }

    public static YamlConfiguration loadConfiguration(File file) {
        if (file == null) throw new IllegalArgumentException("File cannot be null");
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (FileNotFoundException ignored) {
            // a missing file loads as an empty configuration
        } catch (IOException e) {
            log("Cannot load " + file + ": " + e);
        } catch (InvalidConfigurationException e) {
            log("Cannot load " + file + ": " + e);
        }
        return config;
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        if (reader == null) throw new IllegalArgumentException("Reader cannot be null");
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(reader);
        } catch (IOException e) {
            log("Cannot load configuration from stream: " + e);
        } catch (InvalidConfigurationException e) {
            log("Cannot load configuration from stream: " + e);
        }
        return config;
    }

    /**
     * Load failures are printed through the server's log method when the server is a CraftServer,
     * and to standard error otherwise; Bukkit instead logs them at SEVERE level through its
     * logger.
     */
    private static void log(String message) {
        if (Bukkit.getServer() instanceof CraftServer) ((CraftServer) Bukkit.getServer()).log(message);
        else System.err.println(message);
    }
}
