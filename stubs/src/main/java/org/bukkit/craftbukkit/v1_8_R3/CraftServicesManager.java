// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.ServicesManager;

/** Service providers by service class, highest priority first. */
public class CraftServicesManager implements ServicesManager {
    private final Map<Class<?>, List<RegisteredServiceProvider<?>>> providers = new LinkedHashMap<Class<?>, List<RegisteredServiceProvider<?>>>();

    public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        List<RegisteredServiceProvider<?>> list = providers.get(service);
        if (list == null) providers.put(service, list = new ArrayList<RegisteredServiceProvider<?>>());
        // This stub fires no ServiceRegisterEvent on registering, unlike Bukkit's services
        // manager, and unregisterAll here fires no ServiceUnregisterEvent for what it removes.
        list.add(new RegisteredServiceProvider<T>(service, provider, priority, plugin));
        Collections.sort(list);
    }

    public void unregisterAll(Plugin plugin) {
        for (List<RegisteredServiceProvider<?>> list : providers.values()) {
            for (Iterator<RegisteredServiceProvider<?>> it = list.iterator(); it.hasNext(); ) if (it.next().getPlugin() == plugin) it.remove();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        List<RegisteredServiceProvider<?>> list = providers.get(service);
        return list == null || list.isEmpty() ? null : (RegisteredServiceProvider<T>) list.get(0);
    }
}
