// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.PluginCommandYamlParser;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.IllegalPluginAccessException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPluginLoader;

/** Loaded plug-ins, their @EventHandler methods (run by priority, then registration order) and enabling/disabling. */
public class CraftPluginManager implements PluginManager {
    private static final class Handler {
        final Plugin plugin;
        final Listener listener;
        final Method method;
        final Class<?> type;
        final EventPriority priority;
        final boolean ignoreCancelled;

        Handler(Plugin plugin, Listener listener, Method method, EventHandler info) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
            this.type = method.getParameterTypes()[0];
            this.priority = info.priority();
            this.ignoreCancelled = info.ignoreCancelled();
        }
    }

    private final CraftServer server;
    private final JavaPluginLoader loader;
    private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
    private final List<Handler> handlers = new ArrayList<Handler>();

    public CraftPluginManager(CraftServer server, JavaPluginLoader loader) {
        this.server = server;
        this.loader = loader;
    }

    public void addPlugin(Plugin plugin) { plugins.put(plugin.getName(), plugin); }

    /** Forgets every plug-in (after they have been disabled). */
    public void clearPlugins() {
        plugins.clear();
        handlers.clear();
    }

    public Plugin getPlugin(String name) { return plugins.get(name.replace(' ', '_')); }
    public Plugin[] getPlugins() { return plugins.values().toArray(new Plugin[0]); }

    public boolean isPluginEnabled(String name) {
        Plugin p = getPlugin(name);
        return p != null && p.isEnabled();
    }

    public void enablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) return;
        server.getCommandMap().unregisterAll(plugin);
        server.getCommandMap().registerAll(PluginCommandYamlParser.parse(plugin));
        server.log("Enabling " + plugin.getDescription().getFullName());
        try {
            loader.enablePlugin(plugin);
        } catch (Throwable t) {
            server.log("ERROR Error occurred while enabling " + plugin.getDescription().getFullName() + " (Is it up to date?): " + CraftServer.describe(t));
        }
    }

    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) return;
        server.log("Disabling " + plugin.getDescription().getFullName());
        try {
            loader.disablePlugin(plugin);
        } catch (Throwable t) {
            server.log("ERROR Error occurred while disabling " + plugin.getDescription().getFullName() + " (Is it up to date?): " + CraftServer.describe(t));
        }
        server.getScheduler().cancelTasks(plugin);
        server.getServicesManager().unregisterAll(plugin);
        for (Iterator<Handler> it = handlers.iterator(); it.hasNext(); ) if (it.next().plugin == plugin) it.remove();
        server.getMessenger().unregisterOutgoingPluginChannel(plugin);
    }

    public void disablePlugins() {
        Plugin[] all = getPlugins();
        for (int i = all.length - 1; i >= 0; i--) disablePlugin(all[i]);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        if (!plugin.isEnabled()) throw new IllegalPluginAccessException("Plugin attempted to register " + listener + " while not enabled");
        Set<Method> methods = new LinkedHashSet<Method>(Arrays.asList(listener.getClass().getDeclaredMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getMethods()));
        for (Method m : methods) {
            EventHandler info = m.getAnnotation(EventHandler.class);
            if (info == null || m.isBridge() || m.isSynthetic()) continue;
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                server.log(plugin.getDescription().getFullName() + " attempted to register an invalid EventHandler method signature \""
                        + m.toGenericString() + "\" in " + listener.getClass());
                continue;
            }
            m.setAccessible(true);
            handlers.add(new Handler(plugin, listener, m, info));
        }
        Collections.sort(handlers, new Comparator<Handler>() {
            public int compare(Handler a, Handler b) { return a.priority.compareTo(b.priority); }
        });
    }

    /** Runs every handler whose parameter type accepts the event; a handler's exception is logged and dispatch goes on. */
    public void callEvent(Event event) {
        // Unlike Bukkit's SimplePluginManager, this stub never checks whether the event is
        // asynchronous against the calling thread, so any event may be fired from any thread
        // without an IllegalStateException.
        for (Handler h : new ArrayList<Handler>(handlers)) {
            // A handler runs whenever its parameter type is a superclass of the event. Bukkit
            // instead dispatches through the handler list of the class the handler declared, and
            // the next line imitates that only for PlayerTeleportEvent.
            if (!h.type.isInstance(event) || !h.plugin.isEnabled()) continue;
            // As in Bukkit, PlayerTeleportEvent has its own handler list: PlayerMoveEvent handlers do not see teleports.
            if (event instanceof org.bukkit.event.player.PlayerTeleportEvent && !org.bukkit.event.player.PlayerTeleportEvent.class.isAssignableFrom(h.type)) continue;
            if (h.ignoreCancelled && event instanceof Cancellable && ((Cancellable) event).isCancelled()) continue;
            try {
                h.method.invoke(h.listener, event);
            } catch (InvocationTargetException e) {
                server.log("ERROR Could not pass event " + event.getEventName() + " to " + h.plugin.getDescription().getFullName()
                        + ": " + CraftServer.describe(e.getCause()));
            } catch (IllegalAccessException e) {
                server.log("ERROR Could not pass event " + event.getEventName() + " to " + h.plugin.getDescription().getFullName()
                        + ": " + CraftServer.describe(e));
            }
        }
    }
}
