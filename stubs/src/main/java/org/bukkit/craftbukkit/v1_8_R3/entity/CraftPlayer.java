// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import me.libraryaddict.disguise.DisguiseAPI;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboardManager;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;

/** An online player; what the plug-in sets reads back, and what it sends is printed as "[Name] text". */
public class CraftPlayer extends CraftHumanEntity implements Player {
    protected final CraftServer server;
    protected String displayName, listName;
    protected boolean online, playedBefore, allowFlight, flying, sneaking, collides = true;
    protected long firstPlayed, lastPlayed;
    protected int food = 20, level, totalExp;
    protected float saturation = 5, exp, flySpeed = 0.1f, walkSpeed = 0.2f;
    protected final Map<UUID, String> hidden = new LinkedHashMap<UUID, String>();
    protected Scoreboard scoreboard = new CraftScoreboardManager().getMainScoreboard();
    /** Tab-list header and footer as the client shows them (set by the packet stand-in). */
    public String tabHeader, tabFooter;
    /** The client shows this tab-list header and footer (the header/footer packet's effect). */
    public void setTabList(String header, String footer) { tabHeader = header; tabFooter = footer; }
    private net.minecraft.server.v1_8_R3.EntityPlayer handle;

    public net.minecraft.server.v1_8_R3.EntityPlayer getHandle() {
        if (handle == null) handle = new net.minecraft.server.v1_8_R3.EntityPlayer(this);
        return handle;
    }
    /** Particles (Spigot playEffect) shown to this player since last read: kind -> particle count. */
    public final Map<String, Integer> particles = new LinkedHashMap<String, Integer>();
    /** Effects (World/Player.playEffect, explosions, fireworks) shown since last read: kind -> times. */
    public final Map<String, Integer> effectsSeen = new LinkedHashMap<String, Integer>();
    /** Counts teleports, so a move during which a listener teleported the player is dropped. */
    public int teleports;
    protected DamageCause lastCause;
    protected Entity lastDamager;
    protected PermissionAttachment consoleAttachment;

    public CraftPlayer(CraftServer server, CraftWorld world, String name, Location loc) {
        super(world, name, loc);
        this.server = server;
        // Every player gets the offline-mode id made from the name, as an offline-mode server
        // does; an online-mode server uses the account's own id instead.
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    // ---- the server's side of a connection: join, quit, death, respawn ----
    /** A client logs in: the player appears (at the world spawn on a first join, else where they left), PlayerJoinEvent, join message. */
    public static CraftPlayer join(CraftServer server, String name) {
        CraftWorld w = server.getWorld();
        CraftPlayer old = w.savedPlayer(name);
        CraftPlayer p = new CraftPlayer(server, w, name, old != null ? old.loc : w.getSpawnLocation());
        p.firstPlayed = System.currentTimeMillis();
        if (old != null) p.restoreFrom(old);
        else p.playedBefore = w.hasPlayed(name);
        p.online = true;
        w.addEntity(p);
        server.addPlayer(p);
        PlayerJoinEvent ev = new PlayerJoinEvent(p, "\u00a7e" + name + " joined the game");
        call(ev);
        if (ev.getJoinMessage() != null && !ev.getJoinMessage().isEmpty()) server.broadcastMessage(ev.getJoinMessage());
        return p;
    }
    /** What the player data file keeps between sessions. */
    private void restoreFrom(CraftPlayer o) {
        playedBefore = true;
        firstPlayed = o.firstPlayed;
        lastPlayed = o.lastPlayed;
        inventory.setContents(o.inventory.getContents());
        inventory.setArmorContents(o.inventory.getArmorContents());
        inventory.setHeldItemSlot(o.inventory.getHeldItemSlot());
        enderChest.setContents(o.enderChest.getContents());
        mode = o.mode; allowFlight = o.allowFlight; flying = o.flying; flySpeed = o.flySpeed; walkSpeed = o.walkSpeed;
        health = o.health > 0 ? o.health : maxHealth; food = o.food; saturation = o.saturation;
        level = o.level; exp = o.exp; totalExp = o.totalExp;
        effects.putAll(o.effects);
    }
    /** The client leaves: PlayerQuitEvent, the player is taken out of the world, the quit message is shown. */
    public void quit(String message) {
        if (!online) return;
        PlayerQuitEvent ev = new PlayerQuitEvent(this, message);
        call(ev);
        closeInventory();
        if (vehicle != null) leaveVehicle();
        if (passenger != null) eject();
        DisguiseAPI.playerLeft(this, false);
        online = false;
        lastPlayed = System.currentTimeMillis();
        dead = true;
        world.removeEntity(this);
        server.removePlayer(this);
        world.savePlayer(this);
        if (ev.getQuitMessage() != null && !ev.getQuitMessage().isEmpty()) server.broadcastMessage(ev.getQuitMessage());
    }
    public void quit() { quit("\u00a7e" + name + " left the game"); }

    @Override public boolean applyDamage(EntityDamageEvent ev, Entity source) {
        if (!online) return false;
        boolean done = super.applyDamage(ev, source);
        if (done) { lastCause = ev.getCause(); lastDamager = source; }
        return done;
    }
    /**
     * Creative and spectator players take no damage of any cause here, while the game still lets
     * void damage through to creative players.
     */
    @Override protected boolean isInvulnerable() { return mode == GameMode.CREATIVE || mode == GameMode.SPECTATOR; }
    /** Health reached 0: PlayerDeathEvent; unless kept the items drop and the level goes; the death message is shown. */
    @Override public void die() {
        if (dead || !online) return;
        health = 0;
        List<ItemStack> drops = new ArrayList<ItemStack>();
        for (ItemStack s : inventory.getContents()) if (s != null) drops.add(s.clone());
        for (ItemStack s : inventory.getArmorContents()) if (s != null) drops.add(s.clone());
        PlayerDeathEvent ev = new PlayerDeathEvent(this, drops, Math.min(level * 7, 100), deathMessage());
        call(ev);
        dead = true;
        closeInventory();
        if (vehicle != null) leaveVehicle();
        if (passenger != null) eject();
        if (!ev.getKeepInventory()) {
            inventory.clear();
            inventory.setArmorContents(null);
            for (ItemStack d : ev.getDrops()) if (d != null) world.dropItemNaturally(getLocation(), d);
        }
        if (!ev.getKeepLevel()) { level = ev.getNewLevel(); exp = ev.getNewExp(); totalExp = ev.getNewTotalExp(); }
        effects.clear();
        velocity.zero();
        DisguiseAPI.playerLeft(this, true);
        if (ev.getDeathMessage() != null && !ev.getDeathMessage().isEmpty()) server.broadcastMessage(ev.getDeathMessage());
    }
    private String deathMessage() {
        if (lastCause == DamageCause.VOID) return name + " fell out of the world";
        if (lastCause == DamageCause.FALL) return name + " hit the ground too hard";
        if (lastCause == DamageCause.ENTITY_ATTACK && lastDamager != null) return name + " was slain by " + lastDamager.getName();
        if (lastCause == DamageCause.PROJECTILE && lastDamager != null) return name + " was shot by " + lastDamager.getName();
        return name + " died";
    }
    /** The respawn button: PlayerRespawnEvent, then the player is back, healed, at the event's location. */
    public void respawn() {
        if (!online || !dead) return;
        // The respawn location offered is always the world spawn, with isBedSpawn false; the
        // server offers the player's bed location when one is set.
        PlayerRespawnEvent ev = new PlayerRespawnEvent(this, world.getSpawnLocation(), false);
        call(ev);
        dead = false;
        health = maxHealth; food = 20; saturation = 5; fireTicks = 0; fallDistance = 0;
        lastCause = null; lastDamager = null;
        velocity.zero();
        moveTo(ev.getRespawnLocation());
    }

    // ---- movement ----
    @Override public boolean teleport(Location location, TeleportCause cause) {
        if (location == null || location.getWorld() == null) throw new IllegalArgumentException("Cannot teleport to a location without a world");
        if (!online || passenger != null) return false;
        PlayerTeleportEvent ev = new PlayerTeleportEvent(this, getLocation(), location.clone(), cause);
        call(ev);
        if (ev.isCancelled()) return false;
        if (vehicle != null) leaveVehicle();
        teleports++;
        velocity.zero();
        moveTo(ev.getTo());
        return true;
    }
    /** The client moves to "to": PlayerMoveEvent; cancelled it stays, teleported meanwhile the move is dropped. Returns whether it moved. */
    public boolean clientMove(Location to) {
        Location from = getLocation();
        PlayerMoveEvent ev = new PlayerMoveEvent(this, from, to.clone());
        int t = teleports;
        call(ev);
        if (teleports != t || !online) return false;
        if (ev.isCancelled()) { velocity.zero(); moveTo(from); return false; }
        moveTo(ev.getTo());
        return true;
    }
    @Override protected double gravity() { return flying ? 0 : 0.08; }
    @Override protected double drag() { return flying ? 0.6 : 0.98; }
    /** A pushed or unsupported player moves as its client would: each step is a client move with its PlayerMoveEvent. */
    @Override protected boolean physicsStep() {
        if (!online || dead) return false;
        if (velocity.lengthSquared() < 1e-6) {
            velocity.zero();
            boolean support = world.isSolid(loc.getX(), loc.getY() - 0.01, loc.getZ());
            if (flying || support) { onGround = support; return false; }
        }
        Location to = nextPosition();
        if (to == null || to.distanceSquared(loc) < 1e-8) return false;
        to.setYaw(loc.getYaw()); to.setPitch(loc.getPitch());
        if (onGround) velocity.zero();
        return clientMove(to);
    }
    @Override public void tick() { if (!dead) super.tick(); }

    // ---- Player ----
    public String getDisplayName() { return displayName != null ? displayName : name; }
    public String getPlayerListName() { return listName != null ? listName : name; }
    /** A chat line from the client: "/..." runs as a command after PlayerCommandPreprocessEvent, else AsyncPlayerChatEvent. */
    public void chat(String msg) {
        if (!online) return;
        if (msg.startsWith("/")) {
            PlayerCommandPreprocessEvent ev = new PlayerCommandPreprocessEvent(this, msg, new HashSet<Player>(server.getOnlinePlayers()));
            call(ev);
            if (ev.isCancelled()) return;
            server.dispatchCommand(ev.getPlayer(), ev.getMessage().substring(ev.getMessage().startsWith("/") ? 1 : 0));
            return;
        }
        // The chat event fires on the caller's thread with isAsynchronous false, whereas the
        // server fires it off the main thread for chat typed by a client.
        AsyncPlayerChatEvent ev = new AsyncPlayerChatEvent(false, this, msg, new HashSet<Player>(server.getOnlinePlayers()));
        call(ev);
        if (ev.isCancelled()) return;
        String line = String.format(ev.getFormat(), getDisplayName(), ev.getMessage());
        for (Player r : ev.getRecipients()) r.sendMessage(line);
        server.print(line);
    }
    public boolean performCommand(String command) { return server.dispatchCommand(this, command); }
    public boolean isSneaking() { return sneaking; }
    public void playSound(Location location, Sound sound, float volume, float pitch) { if (location != null && sound != null) playSound(location, sound.name(), volume, pitch); }
    public void playSound(Location location, String sound, float volume, float pitch) { if (online && location != null && sound != null) server.print("[" + name + " sound] " + sound); }
    /**
     * Empty body: nothing is resent, while the server sends the whole inventory to the client
     * again.
     */
    public void updateInventory() { }
    public float getExp() { return exp; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public int getFoodLevel() { return food; }
    public void setFoodLevel(int value) { food = value; }
    public boolean getAllowFlight() { return allowFlight; }
    public void setAllowFlight(boolean flight) { if (flying && !flight) flying = false; allowFlight = flight; }
    public boolean isFlying() { return flying; }
    public void setFlying(boolean value) {
        if (!allowFlight && value) throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        flying = value;
    }
    /** As the server does: creative and spectator may fly (a spectator flies), survival and adventure may not. */
    @Override public void setGameMode(GameMode mode) {
        super.setGameMode(mode);
        allowFlight = mode == GameMode.CREATIVE || mode == GameMode.SPECTATOR;
        flying = mode == GameMode.SPECTATOR || allowFlight && flying;
    }
    public float getFlySpeed() { return flySpeed; }
    public float getWalkSpeed() { return walkSpeed; }
    public void hidePlayer(Player p) { if (p != null && p != this) hidden.put(p.getUniqueId(), p.getName()); }
    public void showPlayer(Player p) { if (p != null) hidden.remove(p.getUniqueId()); }
    /** Names of the players this player cannot see. */
    public List<String> getHiddenNames() { return new ArrayList<String>(hidden.values()); }
    public Scoreboard getScoreboard() { return scoreboard; }
    public void setScoreboard(Scoreboard sb) {
        if (sb == null) throw new IllegalArgumentException("Scoreboard cannot be null");
        if (!online) throw new IllegalStateException("Cannot set scoreboard yet");
        scoreboard = sb;
    }
    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        if (source == null || channel == null || message == null) throw new IllegalArgumentException("Plugin, channel and message cannot be null");
        // Any channel is passed on; the server validates the message and sends it only on channels
        // the client has registered.
        if (online) server.pluginMessage(this, channel, message);
    }
    private final Spigot spigot = new Spigot() {
        public void setCollidesWithEntities(boolean c) { collides = c; }
    };
    public Spigot spigot() { return spigot; }

    // ---- what the client is shown ----
    public void seeParticles(String kind, int count) { Integer n = particles.get(kind); particles.put(kind, (n == null ? 0 : n) + count); }
    public void seeEffect(String kind, int times) { Integer n = effectsSeen.get(kind); effectsSeen.put(kind, (n == null ? 0 : n) + times); }

    // ---- CommandSender / OfflinePlayer ----
    @Override public void sendMessage(String message) {
        if (!online || message == null) return;
        for (String line : message.split("\n", -1)) server.print("[" + name + "] " + line);
    }
    @Override public boolean isOp() { return world.isOp(name); }
    @Override public void setOp(boolean value) { world.setOp(name, value); }
    /** The permission attachment the console's "perm" verb uses. */
    public PermissionAttachment consoleAttachment() {
        if (consoleAttachment == null) {
            Plugin[] ps = Bukkit.getServer().getPluginManager().getPlugins();
            consoleAttachment = addAttachment(ps.length > 0 ? ps[0] : null);
        }
        return consoleAttachment;
    }
    public boolean isOnline() { return online; }
    public boolean hasPlayedBefore() { return playedBefore; }
    @Override public String toString() { return "CraftPlayer{name=" + name + "}"; }
}
