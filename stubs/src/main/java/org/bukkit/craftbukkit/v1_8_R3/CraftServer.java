// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandException;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.command.CraftCommandMap;
import org.bukkit.craftbukkit.v1_8_R3.command.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.command.CraftHelpMap;
import org.bukkit.craftbukkit.v1_8_R3.command.ServerCommands;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.scheduler.CraftScheduler;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboardManager;
import org.bukkit.entity.Player;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.help.HelpMap;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scoreboard.ScoreboardManager;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteStreams;

import net.milkbowl.vault.permission.Permission;

public final class CraftServer implements Server {
    /** Keep the section-sign colour codes in printed lines (stripped when false). */
    public boolean colors = false;
    /** Vault groups: player name to primary group (the Vault stand-in answers "default" for others). */
    public final Map<String, String> vaultGroups = new HashMap<String, String>();
    public int maxPlayers = 20;
    public String motd = "A Minecraft Server";

    private final File dir;
    private final PrintStream out;
    private final List<Player> players = new ArrayList<Player>();
    private final CraftScheduler scheduler = new CraftScheduler(this);
    private final CraftCommandMap commandMap = new CraftCommandMap();
    private final CraftHelpMap helpMap = new CraftHelpMap(commandMap);
    private final CraftServicesManager servicesManager = new CraftServicesManager();
    private final CraftMessenger messenger = new CraftMessenger();
    private final CraftConsoleCommandSender console = new CraftConsoleCommandSender(this);
    private final JavaPluginLoader loader = new JavaPluginLoader(this);
    private final CraftPluginManager pluginManager = new CraftPluginManager(this, loader);
    private final CraftWorld world;
    private ScoreboardManager scoreboardManager;
    private boolean libsDisguises, protocolLib, vault, stopped;

    /** The server folder, where the world's player records are kept. */
    public File getWorldContainer() { return dir; }

    /** A server in folder dir (plug-in data in dir/plugins/NAME) printing to out; becomes Bukkit's server. */
    public CraftServer(File dir, PrintStream out) {
        this.dir = dir;
        this.out = out;
        Bukkit.setServer(this);
        for (Command c : ServerCommands.create(this)) commandMap.registerServer(c);
        this.world = new CraftWorld(this, "world");
    }

    /** Registers the asked-for stand-in plug-ins, then loads and enables every plugin.yml on the class path. */
    public void start(boolean libsDisguises, boolean protocolLib, boolean vault) {
        this.libsDisguises = libsDisguises;
        this.protocolLib = protocolLib;
        this.vault = vault;
        this.stopped = false;
        new File(dir, "plugins").mkdirs();
        List<JavaPlugin> loaded = new ArrayList<JavaPlugin>();
        if (protocolLib) loaded.add(standIn("ProtocolLib", "3.6.4", null));
        if (libsDisguises) loaded.add(standIn("LibsDisguises", "8.6.8", null));
        if (vault) {
            final StandInPlugin v = standIn("Vault", "1.5.6", null);
            v.enableHook = new Runnable() {
                public void run() { servicesManager.register(Permission.class, new GroupPermission(v), v, ServicePriority.Normal); }
            };
            loaded.add(v);
        }
        loaded.addAll(loadPlugins());
        for (JavaPlugin p : loaded) pluginManager.enablePlugin(p);
        log("Done");
    }

    private StandInPlugin standIn(String name, String version, Runnable hook) {
        PluginDescriptionFile desc = new PluginDescriptionFile(name, version, StandInPlugin.class.getName());
        StandInPlugin p = loader.create(StandInPlugin.class, desc, new File(new File(dir, "plugins"), name), null);
        p.enableHook = hook;
        pluginManager.addPlugin(p);
        return p;
    }

    private final class GroupPermission extends Permission {
        GroupPermission(Plugin owner) { this.plugin = owner; }
        public String getPrimaryGroup(String worldName, String player) {
            String g = vaultGroups.get(player);
            return g != null ? g : "default";
        }
    }

    /**
     * Reads plugin.yml resources from the class path and loads their classes through that same
     * class loader, whereas CraftBukkit reads plugin jar files from the plugins folder. If
     * dependencies form a cycle, this stub does not report an error: it takes the first remaining
     * plug-in, so every description is still ordered.
     */
    private List<JavaPlugin> loadPlugins() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = CraftServer.class.getClassLoader();
        Map<String, PluginDescriptionFile> descs = new LinkedHashMap<String, PluginDescriptionFile>();
        Map<String, URL> urls = new HashMap<String, URL>();
        try {
            for (Enumeration<URL> e = cl.getResources("plugin.yml"); e.hasMoreElements(); ) {
                URL url = e.nextElement();
                try {
                    InputStream in = url.openStream();
                    PluginDescriptionFile d;
                    try { d = new PluginDescriptionFile(in); } finally { in.close(); }
                    if (descs.containsKey(d.getName()) || pluginManager.getPlugin(d.getName()) != null) {
                        log("ERROR Ambiguous plugin name '" + d.getName() + "' at " + url);
                        continue;
                    }
                    descs.put(d.getName(), d);
                    urls.put(d.getName(), url);
                } catch (Exception ex) {
                    log("ERROR Could not load '" + url + "': " + describe(ex));
                }
            }
        } catch (IOException ex) {
            log("ERROR Could not list plugin.yml files: " + describe(ex));
        }
        List<PluginDescriptionFile> order = new ArrayList<PluginDescriptionFile>();
        List<PluginDescriptionFile> left = new ArrayList<PluginDescriptionFile>(descs.values());
        while (!left.isEmpty()) {
            PluginDescriptionFile next = null;
            for (PluginDescriptionFile d : left) {
                boolean ready = true;
                for (String dep : concat(d.getDepend(), d.getSoftDepend())) {
                    if (descs.containsKey(dep) && !order.contains(descs.get(dep))) ready = false;
                }
                if (ready) { next = d; break; }
            }
            if (next == null) next = left.get(0);
            left.remove(next);
            order.add(next);
        }
        List<JavaPlugin> result = new ArrayList<JavaPlugin>();
        for (PluginDescriptionFile d : order) {
            String missing = null;
            for (String dep : d.getDepend()) {
                if (pluginManager.getPlugin(dep) == null) missing = dep;
            }
            if (missing != null) {
                log("ERROR Could not load 'plugins/" + d.getName() + "': Unknown dependency " + missing);
                continue;
            }
            try {
                JavaPlugin p = loader.loadPlugin(d, new File(new File(dir, "plugins"), d.getName()), urls.get(d.getName()), cl);
                p.onLoad();
                pluginManager.addPlugin(p);
                result.add(p);
            } catch (Throwable t) {
                log("ERROR Could not load 'plugins/" + d.getName() + "': " + describe(t));
            }
        }
        return result;
    }

    private static List<String> concat(List<String> a, List<String> b) {
        List<String> all = new ArrayList<String>(a);
        all.addAll(b);
        return all;
    }

    /** onDisable of every enabled plug-in (last loaded first), then every task is cancelled. */
    public void stop() {
        if (stopped) return;
        stopped = true;
        log("Stopping server");
        pluginManager.disablePlugins();
        scheduler.cancelAllTasks();
        for (Player p : players) world.savePlayer((org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer) p);
    }

    /** True once stop() has run (also through the /stop command). */
    public boolean isStopped() { return stopped; }

    /** Disables and forgets every plug-in, then starts them again as start() did. */
    public void reload() {
        pluginManager.disablePlugins();
        for (Plugin p : pluginManager.getPlugins()) commandMap.unregisterAll(p);
        pluginManager.clearPlugins();
        scheduler.cancelAllTasks();
        start(libsDisguises, protocolLib, vault);
    }

    /** One server tick: due scheduler tasks run, then the world ticks. */
    public void tick() {
        scheduler.tick();
        world.tick();
    }

    /** Writes one line to the console output; colour codes are stripped unless colors is true. */
    public void print(String line) {
        out.println(colors ? line : ChatColor.stripColor(line));
        out.flush();
    }

    /** A server log line: "[Server] message". */
    public void log(String message) { print("[Server] " + message); }

    /** One-line description of an exception: its text and where it was thrown. */
    public static String describe(Throwable t) {
        while ((t instanceof InvocationTargetException || t instanceof CommandException) && t.getCause() != null) t = t.getCause();
        StackTraceElement[] st = t.getStackTrace();
        return t + (st.length > 0 ? " (at " + st[0] + ")" : "");
    }

    /** Fires ServerListPingEvent as a server-list ping does and prints "MOTD: motd players n/max". */
    public ServerListPingEvent ping() {
        ServerListPingEvent e = new ServerListPingEvent(InetAddress.getLoopbackAddress(), motd, players.size(), maxPlayers);
        pluginManager.callEvent(e);
        print("MOTD: " + String.valueOf(e.getMotd()).replace("\n", "\\n") + " players " + e.getNumPlayers() + "/" + e.getMaxPlayers());
        return e;
    }

    /** A plug-in message sent by a player's client connection; BungeeCord messages are decoded and shown. */
    public void pluginMessage(Player p, String channel, byte[] data) {
        if (!messenger.getOutgoingChannels().contains(channel)) {
            log("Plugin message from " + p.getName() + " on unregistered channel " + channel + " dropped");
            return;
        }
        if (!"BungeeCord".equals(channel)) {
            print(p.getName() + " -> " + channel + " (" + data.length + " bytes)");
            return;
        }
        ByteArrayDataInput in = ByteStreams.newDataInput(data);
        try {
            String sub = in.readUTF();
            if ("Connect".equals(sub)) print(p.getName() + " -> server " + in.readUTF());
            else if ("ConnectOther".equals(sub)) print(in.readUTF() + " -> server " + in.readUTF());
            else print(p.getName() + " -> BungeeCord " + sub);
        } catch (IllegalStateException e) {
            log("Malformed BungeeCord message from " + p.getName() + " dropped");
        }
    }

    public CraftWorld getWorld() { return world; }

    public World getWorld(String name) {
        if (name == null) throw new IllegalArgumentException("Name cannot be null");
        return world.getName().equalsIgnoreCase(name) ? world : null;
    }

    /**
     * Only the single world named "world" exists in this stub, while a real server lists every
     * world it has loaded.
     */
    public List<World> getWorlds() { return new ArrayList<World>(Collections.singletonList(world)); }

    public void addPlayer(Player p) { if (!players.contains(p)) players.add(p); }
    public void removePlayer(Player p) { players.remove(p); }

    public String getName() { return "CraftBukkit"; }
    public String getVersion() { return "git-Bukkit-stand-in (MC: 1.8.8)"; }
    public String getBukkitVersion() { return "1.8.8-R0.1-SNAPSHOT"; }

    public Collection<? extends Player> getOnlinePlayers() { return Collections.unmodifiableList(new ArrayList<Player>(players)); }

    public Player getPlayer(String name) {
        Player found = getPlayerExact(name);
        if (found != null) return found;
        String lower = name.toLowerCase();
        int best = Integer.MAX_VALUE;
        for (Player p : players) {
            if (p.getName().toLowerCase().startsWith(lower) && p.getName().length() - lower.length() < best) {
                found = p;
                best = p.getName().length() - lower.length();
            }
        }
        return found;
    }

    public Player getPlayerExact(String name) {
        for (Player p : players) if (p.getName().equalsIgnoreCase(name)) return p;
        return null;
    }

    public int getMaxPlayers() { return maxPlayers; }

    /**
     * Every online player and the console receive the message with no permission check, and the
     * count always includes the console. CraftBukkit instead routes this through broadcast with
     * the users' broadcast permission and counts only the permitted subscribers that received it.
     */
    public int broadcastMessage(String message) {
        for (Player p : new ArrayList<Player>(players)) p.sendMessage(message);
        console.sendMessage(message);
        return players.size() + 1;
    }

    /**
     * The console always receives the message and is counted whatever its permissions. CraftBukkit
     * only sends to command senders subscribed to the permission that also hold it.
     */
    public int broadcast(String message, String permission) {
        int n = 0;
        for (Player p : new ArrayList<Player>(players)) {
            if (p.hasPermission(permission)) {
                p.sendMessage(message);
                n++;
            }
        }
        console.sendMessage(message);
        return n + 1;
    }

    /** Runs "label args" as the sender: the plug-in's or the server's command, else the unknown-command answer (false). */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        if (sender == null || commandLine == null) throw new IllegalArgumentException("Sender and command line cannot be null");
        String[] parts = commandLine.split(" ");
        Command cmd = parts.length == 0 ? null : commandMap.getCommand(parts[0]);
        if (cmd == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        // Any exception from the command is logged here and turned into a false result with a red
        // message to the sender. In CraftBukkit, dispatchCommand lets the CommandException from
        // the command map propagate to its caller instead.
        try {
            cmd.execute(sender, parts[0].toLowerCase(), Arrays.copyOfRange(parts, 1, parts.length));
            return true;
        } catch (Throwable t) {
            String what = t instanceof CommandException ? t.getMessage()
                    : "Unhandled exception executing command '" + parts[0].toLowerCase() + "'";
            log("ERROR " + what + ": " + describe(t));
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            return false;
        }
    }

    public PluginCommand getPluginCommand(String name) {
        Command c = commandMap.getCommand(name);
        return c instanceof PluginCommand ? (PluginCommand) c : null;
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size % 9 != 0) throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
        return new CraftInventory(owner, size, title);
    }

    public ScoreboardManager getScoreboardManager() {
        if (scoreboardManager == null) scoreboardManager = new CraftScoreboardManager();
        return scoreboardManager;
    }

    public CraftCommandMap getCommandMap() { return commandMap; }
    public CraftScheduler getScheduler() { return scheduler; }
    public CraftPluginManager getPluginManager() { return pluginManager; }
    public CraftServicesManager getServicesManager() { return servicesManager; }
    public CraftMessenger getMessenger() { return messenger; }
    public HelpMap getHelpMap() { return helpMap; }
    public ConsoleCommandSender getConsoleSender() { return console; }
}
