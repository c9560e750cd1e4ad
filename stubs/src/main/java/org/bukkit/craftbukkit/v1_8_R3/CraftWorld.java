// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.block.CraftBlock;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntities;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntities.CraftItem;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/** The one flat world: bedrock at y 0, stone, dirt, grass at y 63 (players stand at y 64); blocks can be set. */
public class CraftWorld implements World {
    public static final int GROUND = 64;

    private final CraftServer server;
    private final String name;
    private final UUID uid = UUID.randomUUID();
    private final Map<Long, Material> types = new HashMap<Long, Material>();
    private final Map<Long, Byte> data = new HashMap<Long, Byte>();
    private final List<CraftEntity> entities = new ArrayList<CraftEntity>();
    private final Random random = new Random(8);
    private final Set<String> ops = new HashSet<String>();
    private final Map<String, CraftPlayer> savedPlayers = new HashMap<String, CraftPlayer>();
    private int nextId = 1;
    private Location spawn;
    private long fullTime;
    private boolean storm, thundering;
    private int weatherDuration, thunderDuration;

    public CraftWorld(CraftServer server, String name) {
        this.server = server;
        this.name = name;
        this.spawn = new Location(this, 0.5, GROUND, 0.5);
    }

    // ---- blocks ----
    private static long key(int x, int y, int z) { return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF); }
    public Material getType(int x, int y, int z) {
        Material m = types.get(key(x, y, z));
        if (m != null) return m;
        if (y < 0 || y >= GROUND) return Material.AIR;
        return y == 0 ? Material.BEDROCK : y == GROUND - 1 ? Material.GRASS : y >= GROUND - 4 ? Material.DIRT : Material.STONE;
    }
    public byte getData(int x, int y, int z) { Byte d = data.get(key(x, y, z)); return d == null ? 0 : d; }
    public void setType(int x, int y, int z, Material type, byte d) {
        if (y < 0 || y > 255) return;
        types.put(key(x, y, z), type);
        data.put(key(x, y, z), d);
    }
    public boolean isSolid(double x, double y, double z) { return getType((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)).isSolid(); }
    public Block getBlockAt(int x, int y, int z) { return new CraftBlock(this, x, y, z); }

    // ---- entities ----
    public int nextEntityId() { return nextId++; }
    public Random random() { return random; }
    /** The live list of entities in the world (players included). */
    public List<CraftEntity> getCraftEntities() { return entities; }
    public void addEntity(CraftEntity e) { if (!entities.contains(e)) entities.add(e); }
    public void removeEntity(CraftEntity e) { entities.remove(e); }
    public CraftEntity getEntityById(int id) {
        for (CraftEntity e : entities) if (e.getEntityId() == id) return e;
        return null;
    }
    static void call(Event e) { Bukkit.getServer().getPluginManager().callEvent(e); }
    /** Adds a creature as the server does: CreatureSpawnEvent (not for players); cancelled, it never appears. */
    public boolean addCreature(CraftEntity e, SpawnReason reason) {
        if (e instanceof LivingEntity && !(e instanceof HumanEntity)) {
            CreatureSpawnEvent ev = new CreatureSpawnEvent((LivingEntity) e, reason);
            call(ev);
            if (ev.isCancelled()) { e.remove(); return false; }
        }
        addEntity(e);
        return true;
    }
    /** Adds a projectile: ProjectileLaunchEvent; cancelled, it never flies. */
    public boolean addProjectile(CraftEntity p) {
        ProjectileLaunchEvent ev = new ProjectileLaunchEvent(p);
        call(ev);
        if (ev.isCancelled()) { p.remove(); return false; }
        addEntity(p);
        return true;
    }
    private boolean add(CraftEntity e) { return e instanceof Projectile ? addProjectile(e) : addCreature(e, SpawnReason.CUSTOM); }
    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        if (location == null || clazz == null) throw new IllegalArgumentException("Location or entity class cannot be null");
        CraftEntity e = CraftEntities.create(this, CraftEntities.typeFor(clazz), location);
        add(e);
        return clazz.cast(e);
    }
    public Item dropItem(Location location, ItemStack item) {
        CraftItem i = new CraftItem(this, location, item);
        i.setPickupDelay(10);
        addEntity(i);
        return i;
    }
    public Item dropItemNaturally(Location location, ItemStack item) {
        Location l = location.clone().add(random.nextDouble() * 0.5 - 0.25, random.nextDouble() * 0.5 - 0.25, random.nextDouble() * 0.5 - 0.25);
        Item i = dropItem(l, item);
        i.setVelocity(new Vector(random.nextDouble() * 0.2 - 0.1, 0.2, random.nextDouble() * 0.2 - 0.1));
        return i;
    }
    /** A player picks up an item: PlayerPickupItemEvent; unless cancelled the stack goes into the inventory. */
    public boolean pickup(CraftPlayer p, CraftItem item) {
        if (item.isDead()) return false;
        // The remaining count is always 0 in this stub, whereas the server passes how many items
        // of the stack would stay on the ground after the pickup.
        PlayerPickupItemEvent ev = new PlayerPickupItemEvent(p, item, 0);
        call(ev);
        if (ev.isCancelled() || item.isDead()) return false;
        Map<Integer, ItemStack> left = p.getInventory().addItem(item.getItemStack());
        if (left.isEmpty()) item.remove();
        else item.setItemStack(left.get(0));
        return true;
    }

    // ---- what players see and hear ----
    private List<CraftPlayer> playersNear(Location l, double radius) {
        List<CraftPlayer> out = new ArrayList<CraftPlayer>();
        for (CraftEntity e : new ArrayList<CraftEntity>(entities)) {
            if (!(e instanceof CraftPlayer) || !((CraftPlayer) e).isOnline()) continue;
            if (e.getLocation().distanceSquared(l) <= radius * radius) out.add((CraftPlayer) e);
        }
        return out;
    }
    /** Records an effect as shown to each player within radius (read by the console's status verb). */
    public void showEffect(Location l, String kind, int times, double radius) { for (CraftPlayer p : playersNear(l, radius)) p.seeEffect(kind, times); }
    public void entityEffect(CraftEntity e, EntityEffect effect) { showEffect(e.getLocation(), effect.name() + " of " + e.getName(), 1, 64); }
    public void playEffect(Location location, Effect effect, int d) { playEffect(location, effect, d, 64); }
    public void playEffect(Location location, Effect effect, int d, int radius) { showEffect(location, effect.name(), 1, radius); }
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        if (location == null || sound == null) return;
        for (CraftPlayer p : playersNear(location, volume > 1 ? 16 * volume : 16)) p.playSound(location, sound, volume, pitch);
    }
    private final Spigot spigot = new Spigot() {
        public void playEffect(Location location, Effect effect, int id, int d, float ox, float oy, float oz, float speed, int count, int radius) {
            for (CraftPlayer p : playersNear(location, radius)) p.seeParticles(effect.name(), count);
        }
    };
    public Spigot spigot() { return spigot; }

    /** Shows and sounds an explosion; living things within 2 x power take damage and are pushed away. Blocks are not broken. */
    public boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
        // setFire and breakBlocks are ignored here, while the server sets fires and breaks blocks
        // when asked; the damage below also leaves out how much the blocks between the centre and
        // an entity shield it, which the server weighs in.
        Location c = new Location(this, x, y, z);
        showEffect(c, power >= 2 ? "EXPLOSION_HUGE" : "EXPLOSION_LARGE", 1, 64);
        playSound(c, Sound.EXPLODE, 4, 1);
        double r = power * 2;
        for (CraftEntity e : new ArrayList<CraftEntity>(entities)) {
            if (!(e instanceof CraftLivingEntity) || e.isDead()) continue;
            Vector d = e.getLocation().toVector().subtract(c.toVector());
            double dist = d.length();
            if (dist > r) continue;
            double impact = 1 - dist / r;
            ((CraftLivingEntity) e).applyDamage(new EntityDamageEvent(e, DamageCause.BLOCK_EXPLOSION, Math.floor((impact * impact + impact) / 2 * 7 * r + 1)), null);
            if (dist > 0) e.setVelocity(e.getVelocity().add(d.normalize().multiply(impact)));
        }
        return true;
    }

    // ---- time and weather ----
    public long getTime() { return fullTime % 24000; }
    public void setTime(long time) {
        long margin = (time - fullTime) % 24000;
        if (margin < 0) margin += 24000;
        fullTime += margin;
    }
    public long getFullTime() { return fullTime; }
    public boolean hasStorm() { return storm; }
    public void setStorm(boolean s) { storm = s; weatherDuration = 0; }
    public int getWeatherDuration() { return weatherDuration; }
    public void setWeatherDuration(int d) { weatherDuration = d; }
    public boolean isThundering() { return thundering; }
    public int getThunderDuration() { return thunderDuration; }
    public void setThunderDuration(int d) { thunderDuration = d; }

    /** One world tick: time and weather go on, then every entity ticks (moves), then items near players are picked up. */
    public void tick() {
        fullTime++;
        if (weatherDuration <= 0) weatherDuration = storm ? random.nextInt(12000) + 12000 : random.nextInt(168000) + 12000;
        else if (--weatherDuration <= 0) storm = !storm;
        if (thunderDuration <= 0) thunderDuration = thundering ? random.nextInt(12000) + 3600 : random.nextInt(168000) + 12000;
        else if (--thunderDuration <= 0) thundering = !thundering;
        List<CraftEntity> snapshot = new ArrayList<CraftEntity>(entities);
        for (CraftEntity e : snapshot) e.unlinkFromDeadVehicle();
        for (CraftEntity e : snapshot) if (!e.isDead() && entities.contains(e)) e.tick();
        for (CraftEntity e : new ArrayList<CraftEntity>(entities)) {
            if (!(e instanceof CraftItem) || e.isDead() || ((CraftItem) e).getPickupDelay() > 0) continue;
            for (CraftEntity picker : new ArrayList<CraftEntity>(entities)) {
                if (!(picker instanceof CraftPlayer) || picker.isDead() || !((CraftPlayer) picker).isOnline() || ((CraftPlayer) picker).getGameMode() == org.bukkit.GameMode.SPECTATOR) continue;
                Location a = e.getLocation(), b = picker.getLocation();
                if (Math.abs(a.getX() - b.getX()) <= 1 && Math.abs(a.getZ() - b.getZ()) <= 1 && a.getY() - b.getY() >= -0.5 && a.getY() - b.getY() <= 1.8
                        && pickup((CraftPlayer) picker, (CraftItem) e)) break;
            }
        }
    }

    // ---- the server's records: operators and saved player data ----
    public boolean isOp(String player) { return ops.contains(player.toLowerCase()); }
    public void setOp(String player, boolean op) { if (op) ops.add(player.toLowerCase()); else ops.remove(player.toLowerCase()); }
    public void savePlayer(CraftPlayer p) {
        savedPlayers.put(p.getName().toLowerCase(), p);
        if (hasPlayed(p.getName())) return;
        try { java.nio.file.Files.write(playedFile().toPath(), (p.getName().toLowerCase() + "\n").getBytes(StandardCharsets.UTF_8), java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND); }
        catch (java.io.IOException e) { server.log("Could not save player data: " + e); }
    }
    /** Whether the player has played here before, in this or an earlier run (the server keeps a record in its folder). */
    public boolean hasPlayed(String name) {
        try { return playedFile().exists() && java.nio.file.Files.readAllLines(playedFile().toPath(), StandardCharsets.UTF_8).contains(name.toLowerCase()); }
        catch (java.io.IOException e) { return false; }
    }
    private java.io.File playedFile() { return new java.io.File(server.getWorldContainer(), name + "-players.txt"); }
    public CraftPlayer savedPlayer(String name) { return savedPlayers.get(name.toLowerCase()); }

    public String getName() { return name; }
    public Location getSpawnLocation() { return spawn.clone(); }
    @Override public String toString() { return "CraftWorld{name=" + name + "}"; }
}
