// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A section of a configuration: values by key, nested sections for dotted paths, defaults from the root's defaults. */
public class MemorySection implements ConfigurationSection {
    protected final Map<String, Object> map = new LinkedHashMap<String, Object>();
    private final Configuration root;
    private final ConfigurationSection parent;
    private final String path;
    private final String fullPath;

    protected MemorySection() {
        if (!(this instanceof Configuration)) throw new IllegalStateException("Cannot construct a root MemorySection when not a Configuration");
        this.root = (Configuration) this;
        this.parent = null;
        this.path = "";
        this.fullPath = "";
    }

    protected MemorySection(ConfigurationSection parent, String path) {
        this.parent = parent;
        this.root = parent.getRoot();
        this.path = path;
        this.fullPath = createPath(parent, path);
    }

    public static String createPath(ConfigurationSection section, String key) {
        String base = section.getCurrentPath();
        if (base == null || base.isEmpty()) return key == null ? "" : key;
        return key == null || key.isEmpty() ? base : base + "." + key;
    }

    public String getCurrentPath() { return fullPath; }
    public Configuration getRoot() { return root; }

    private boolean copyDefaults() { return root != null && root.options().copyDefaults(); }

    public Set<String> getKeys(boolean deep) {
        Set<String> result = new LinkedHashSet<String>();
        ConfigurationSection defaults = copyDefaults() ? getDefaultSection() : null;
        if (defaults != null) result.addAll(defaults.getKeys(deep));
        collect(this, "", deep, result, null);
        return result;
    }

    public Map<String, Object> getValues(boolean deep) {
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        ConfigurationSection defaults = copyDefaults() ? getDefaultSection() : null;
        if (defaults != null) result.putAll(defaults.getValues(deep));
        collect(this, "", deep, null, result);
        return result;
    }

    private static void collect(MemorySection s, String prefix, boolean deep, Set<String> keys, Map<String, Object> values) {
        for (Map.Entry<String, Object> e : s.map.entrySet()) {
            String key = prefix + e.getKey();
            if (keys != null) keys.add(key);
            if (values != null) values.put(key, e.getValue());
            if (deep && e.getValue() instanceof MemorySection) collect((MemorySection) e.getValue(), key + ".", true, keys, values);
        }
    }

    public boolean contains(String path) { return get(path) != null; }

    public Object get(String path) { return get(path, getDefault(path)); }

    public Object get(String path, Object def) {
        if (path == null) throw new IllegalArgumentException("Path cannot be null");
        if (path.isEmpty()) return this;
        // The separator is fixed to '.' here, and the parts before the last are looked up only in
        // these sections' own maps; Bukkit reads the separator from the root's options and walks
        // through getConfigurationSection, which can reach the defaults' sections.
        String[] parts = path.split("\\.", -1);
        MemorySection section = this;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = section.map.get(parts[i]);
            if (!(next instanceof MemorySection)) return def;
            section = (MemorySection) next;
        }
        Object value = section.map.get(parts[parts.length - 1]);
        return value == null ? def : value;
    }

    public void set(String path, Object value) {
        if (path == null || path.isEmpty()) throw new IllegalArgumentException("Cannot set to an empty path");
        String[] parts = path.split("\\.", -1);
        MemorySection section = this;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = section.map.get(parts[i]);
            if (next instanceof MemorySection) {
                section = (MemorySection) next;
            } else {
                if (value == null) return;
                section = (MemorySection) section.createSection(parts[i]);
            }
        }
        String key = parts[parts.length - 1];
        // A Map value is turned into a nested section here, while Bukkit's set stores the Map
        // itself as the value.
        if (value == null) section.map.remove(key);
        else if (value instanceof Map) section.createSection(key, (Map<?, ?>) value);
        else section.map.put(key, value);
    }

    public ConfigurationSection createSection(String path) {
        if (path == null || path.isEmpty()) throw new IllegalArgumentException("Cannot create section at empty path");
        String[] parts = path.split("\\.", -1);
        MemorySection section = this;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = section.map.get(parts[i]);
            section = next instanceof MemorySection ? (MemorySection) next : (MemorySection) section.createSection(parts[i]);
        }
        MemorySection created = new MemorySection(section, parts[parts.length - 1]);
        section.map.put(parts[parts.length - 1], created);
        return created;
    }

    public ConfigurationSection createSection(String path, Map<?, ?> values) {
        ConfigurationSection section = createSection(path);
        for (Map.Entry<?, ?> e : values.entrySet()) {
            if (e.getValue() instanceof Map) section.createSection(e.getKey().toString(), (Map<?, ?>) e.getValue());
            else section.set(e.getKey().toString(), e.getValue());
        }
        return section;
    }

    public String getString(String path) {
        Object def = getDefault(path);
        return getString(path, def != null ? def.toString() : null);
    }

    public String getString(String path, String def) {
        Object val = get(path, def);
        return val != null ? val.toString() : def; // as Bukkit: any value, a section too, as text
    }

    public int getInt(String path) {
        Object def = getDefault(path);
        return getInt(path, def instanceof Number ? ((Number) def).intValue() : 0);
    }

    public int getInt(String path, int def) {
        Object val = get(path, def);
        return val instanceof Number ? ((Number) val).intValue() : def;
    }

    public boolean getBoolean(String path) {
        Object def = getDefault(path);
        return getBoolean(path, def instanceof Boolean ? (Boolean) def : false);
    }

    public boolean getBoolean(String path, boolean def) {
        Object val = get(path, def);
        return val instanceof Boolean ? (Boolean) val : def;
    }

    public double getDouble(String path) {
        Object def = getDefault(path);
        return getDouble(path, def instanceof Number ? ((Number) def).doubleValue() : 0);
    }

    public double getDouble(String path, double def) {
        Object val = get(path, def);
        return val instanceof Number ? ((Number) val).doubleValue() : def;
    }

    public List<?> getList(String path) {
        Object def = getDefault(path);
        return getList(path, def instanceof List ? (List<?>) def : null);
    }

    public List<?> getList(String path, List<?> def) {
        Object val = get(path, def);
        return val instanceof List ? (List<?>) val : def;
    }

    public List<String> getStringList(String path) {
        List<?> list = getList(path);
        List<String> result = new ArrayList<String>();
        if (list == null) return result;
        for (Object o : list) {
            // Any Number passes here, BigInteger or BigDecimal too, whereas Bukkit keeps only the
            // primitive wrapper types.
            if (o instanceof String || o instanceof Number || o instanceof Boolean || o instanceof Character) result.add(String.valueOf(o));
        }
        return result;
    }

    /** The section at path; when only the defaults have it, the defaults' section. */
    public ConfigurationSection getConfigurationSection(String path) {
        Object val = get(path, null);
        if (val != null) return val instanceof ConfigurationSection ? (ConfigurationSection) val : null;
        // When only the defaults have a section, the defaults' own section object is returned
        // here; Bukkit instead creates an empty section at this path in this configuration and
        // returns that.
        val = getDefault(path);
        return val instanceof ConfigurationSection ? (ConfigurationSection) val : null;
    }

    public ConfigurationSection getDefaultSection() {
        Configuration defaults = root == null ? null : root.getDefaults();
        if (defaults == null) return null;
        Object s = defaults.get(fullPath, null);
        return s instanceof ConfigurationSection ? (ConfigurationSection) s : null;
    }

    protected Object getDefault(String path) {
        Configuration defaults = root == null ? null : root.getDefaults();
        return defaults == null || path.isEmpty() ? null : defaults.get(createPath(this, path));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[path='" + fullPath + "', root='" + (root == null ? null : root.getClass().getSimpleName()) + "']";
    }
}
