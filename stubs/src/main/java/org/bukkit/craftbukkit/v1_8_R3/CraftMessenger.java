// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.messaging.Messenger;

/** Outgoing plug-in channels each plug-in has registered. */
public class CraftMessenger implements Messenger {
    private final Map<Plugin, Set<String>> outgoing = new LinkedHashMap<Plugin, Set<String>>();

    private static void validate(Plugin plugin, String channel) {
        if (plugin == null) throw new IllegalArgumentException("Plugin cannot be null");
        if (channel == null) throw new IllegalArgumentException("Channel cannot be null");
        if (channel.length() > 20) throw new IllegalArgumentException("Channel '" + channel + "' is too long (max 20)");
    }

    public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        validate(plugin, channel);
        Set<String> set = outgoing.get(plugin);
        if (set == null) outgoing.put(plugin, set = new LinkedHashSet<String>());
        set.add(channel);
    }

    public void unregisterOutgoingPluginChannel(Plugin plugin) { outgoing.remove(plugin); }

    /**
     * Returns a new mutable set merged over all plug-ins, where Bukkit's StandardMessenger returns
     * an immutable copy.
     */
    public Set<String> getOutgoingChannels() {
        Set<String> all = new LinkedHashSet<String>();
        for (Set<String> s : outgoing.values()) all.addAll(s);
        return all;
    }
}
