// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.DyeColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftHorseInventory;
import org.bukkit.entity.*;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.inventory.HorseInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.util.Vector;

/** The kinds of entity the world can hold, and the factory making them. */
public final class CraftEntities {
    private CraftEntities() { }

    /** The entity kind spawn(Location, Class) makes for a requested class. */
    public static EntityType typeFor(Class<?> cls) {
        for (EntityType t : EntityType.values()) if (t.getEntityClass() == cls && t.isSpawnable()) return t;
        for (EntityType t : EntityType.values()) if (t.getEntityClass() != null && cls.isAssignableFrom(t.getEntityClass()) && t.isSpawnable()) return t;
        if (cls == Egg.class) return EntityType.EGG;
        throw new IllegalArgumentException("Cannot spawn an entity for " + cls.getName());
    }

    /** A new entity of the kind (not yet in the world). */
    public static CraftEntity create(CraftWorld w, EntityType t, Location l) {
        switch (t) {
            case PIG: return new CraftPig(w, l);
            case COW: return new CraftCow(w, t, l);
            case MUSHROOM_COW: return new CraftMushroomCow(w, l);
            case CHICKEN: return new CraftChicken(w, l);
            case SHEEP: return new CraftSheep(w, l);
            case WOLF: return new CraftWolf(w, l);
            case OCELOT: return new CraftOcelot(w, l);
            case HORSE: return new CraftHorse(w, l);
            case IRON_GOLEM: return new CraftIronGolem(w, l);
            // Snow golems come out as plain CraftGolem and are not instances of Snowman here,
            // unlike CraftBukkit, which gives a CraftSnowman.
            case SNOWMAN: return new CraftGolem(w, t, l);
            case ZOMBIE: return new CraftZombie(w, l);
            case SPIDER: return new CraftSpider(w, l);
            case VILLAGER: return new CraftVillager(w, l);
            case BAT: return new CraftBat(w, l);
            // Rabbits come out as plain CraftAnimals and do not implement Rabbit, unlike
            // CraftBukkit's CraftRabbit.
            case RABBIT: return new CraftAnimals(w, t, l);
            case ARROW: return new CraftArrow(w, l);
            case SNOWBALL: return new CraftSnowball(w, l);
            case EGG: return new CraftEgg(w, l);
            case ENDER_PEARL: return new CraftEnderPearl(w, l);
            // Both fireball kinds come out as bare projectiles that do not implement Fireball or
            // SmallFireball, unlike CraftBukkit, and on impact they deal no damage and start no
            // fire.
            case FIREBALL: case SMALL_FIREBALL: return new CraftProjectile(w, t, l);
            case DROPPED_ITEM: return new CraftItem(w, l, new ItemStack(Material.STONE));
            case PRIMED_TNT: return new CraftTNTPrimed(w, l);
            case FIREWORK: return new CraftFirework(w, l);
            // Boats and minecarts come out as bare vehicles that do not implement Boat or
            // Minecart, unlike CraftBukkit.
            case BOAT: case MINECART: return new CraftVehicle(w, t, l);
            case PLAYER: case UNKNOWN: throw new IllegalArgumentException("Cannot spawn " + t);
            default:
                if (t.getEntityClass() == Monster.class) return new CraftMonster(w, t, l);
                if (t.isAlive()) return new CraftLivingEntity(w, t, l);
                return new CraftEntity(w, t, l);
        }
    }

    public static class CraftCreature extends CraftLivingEntity implements Creature {
        protected LivingEntity target;
        public CraftCreature(CraftWorld w, EntityType t, Location l) { super(w, t, l); }
        public void setTarget(LivingEntity target) { this.target = target; }
    }
    public static class CraftMonster extends CraftCreature implements Monster {
        public CraftMonster(CraftWorld w, EntityType t, Location l) { super(w, t, l); }
    }
    public static class CraftGolem extends CraftCreature implements Golem {
        public CraftGolem(CraftWorld w, EntityType t, Location l) { super(w, t, l); }
    }
    public static class CraftAgeable extends CraftCreature implements Ageable {
        protected int age;
        protected boolean ageLock, breed = true;
        public CraftAgeable(CraftWorld w, EntityType t, Location l) { super(w, t, l); }
        public void setBaby() { if (isAdult()) age = -24000; }
        public void setAdult() { if (!isAdult()) age = 0; }
        public boolean isAdult() { return age >= 0; }
        @Override public void tick() { super.tick(); if (!ageLock && age < 0) age++; }
    }
    public static class CraftAnimals extends CraftAgeable implements Animals {
        public CraftAnimals(CraftWorld w, EntityType t, Location l) { super(w, t, l); }
    }
    public static class CraftTameable extends CraftAnimals implements Tameable {
        protected boolean tamed, sitting;
        protected AnimalTamer owner;
        public CraftTameable(CraftWorld w, EntityType t, Location l) { super(w, t, l); }
        public boolean isTamed() { return tamed; }
        public void setTamed(boolean tame) { tamed = tame; if (!tame) owner = null; }
        public void setOwner(AnimalTamer tamer) { owner = tamer; if (tamer != null) tamed = true; }
        public boolean isSitting() { return sitting; }
        public void setSitting(boolean sitting) { this.sitting = sitting; }
    }
    public static class CraftPig extends CraftAnimals implements Pig {
        boolean saddle;
        public CraftPig(CraftWorld w, Location l) { super(w, EntityType.PIG, l); }
        public boolean hasSaddle() { return saddle; }
    }
    public static class CraftCow extends CraftAnimals implements Cow {
        public CraftCow(CraftWorld w, EntityType t, Location l) { super(w, t, l); }
    }
    public static class CraftMushroomCow extends CraftCow implements MushroomCow {
        public CraftMushroomCow(CraftWorld w, Location l) { super(w, EntityType.MUSHROOM_COW, l); }
    }
    public static class CraftChicken extends CraftAnimals implements Chicken {
        public CraftChicken(CraftWorld w, Location l) { super(w, EntityType.CHICKEN, l); }
    }
    public static class CraftSheep extends CraftAnimals implements Sheep {
        DyeColor color = DyeColor.WHITE;
        public CraftSheep(CraftWorld w, Location l) { super(w, EntityType.SHEEP, l); }
    }
    public static class CraftWolf extends CraftTameable implements Wolf {
        DyeColor collar = DyeColor.RED;
        public CraftWolf(CraftWorld w, Location l) { super(w, EntityType.WOLF, l); }
        @Override public void setTamed(boolean tame) { super.setTamed(tame); if (tame) maxHealth = health = 20; }
    }
    public static class CraftOcelot extends CraftTameable implements Ocelot {
        Type catType = Type.WILD_OCELOT;
        public CraftOcelot(CraftWorld w, Location l) { super(w, EntityType.OCELOT, l); }
        public void setCatType(Type type) { if (type == null) throw new IllegalArgumentException("Cat type cannot be null"); catType = type; }
    }
    public static class CraftHorse extends CraftTameable implements Horse {
        Variant variant = Variant.HORSE;
        Color color = Color.WHITE;
        Style style = Style.NONE;
        int maxDomestication = 100;
        double jumpStrength = 0.7;
        final CraftHorseInventory inventory = new CraftHorseInventory(this);
        public CraftHorse(CraftWorld w, Location l) { super(w, EntityType.HORSE, l); }
        /**
         * Null is accepted here without a check, unlike CraftBukkit's setVariant, which rejects a
         * null variant.
         */
        public void setVariant(Variant v) { variant = v; }
        public void setColor(Color c) { if (c == null) throw new IllegalArgumentException("Color cannot be null"); color = c; }
        public void setJumpStrength(double s) { if (s < 0) throw new IllegalArgumentException("Jump strength cannot be less than zero"); jumpStrength = s; }
        public HorseInventory getInventory() { return inventory; }
    }
    public static class CraftIronGolem extends CraftGolem implements IronGolem {
        public CraftIronGolem(CraftWorld w, Location l) { super(w, EntityType.IRON_GOLEM, l); }
    }
    public static class CraftZombie extends CraftMonster implements Zombie {
        boolean baby;
        public CraftZombie(CraftWorld w, Location l) { super(w, EntityType.ZOMBIE, l); }
        /** Zombies burn in daylight under open sky, as in the game. */
        @Override public void tick() {
            super.tick();
            long t = world.getTime();
            // Catching fire depends only on world time, the tick count and the zombie not being a
            // baby, with no check of sky cover, rain or a worn helmet, whereas in the game a
            // zombie only ignites while exposed to the sky.
            if (!dead && !baby && (t < 12500 || t > 23500) && fireTicks <= 0 && ticksLived % 20 == 0) fireTicks = 160;
        }
    }
    public static class CraftSpider extends CraftMonster implements Spider {
        public CraftSpider(CraftWorld w, Location l) { super(w, EntityType.SPIDER, l); }
    }
    public static class CraftVillager extends CraftAgeable implements Villager {
        Profession profession = Profession.FARMER;
        public CraftVillager(CraftWorld w, Location l) { super(w, EntityType.VILLAGER, l); }
    }
    public static class CraftBat extends CraftLivingEntity implements Bat {
        boolean awake = true;
        public CraftBat(CraftWorld w, Location l) { super(w, EntityType.BAT, l); }
        @Override protected double gravity() { return awake ? 0 : 0.08; }
    }
    public static class CraftVehicle extends CraftEntity implements Vehicle {
        public CraftVehicle(CraftWorld w, EntityType t, Location l) { super(w, t, l); }
    }

    /** Flies by its velocity; on reaching a solid block or a living entity fires ProjectileHitEvent, then lands. */
    public static class CraftProjectile extends CraftEntity implements Projectile {
        protected ProjectileSource shooter;
        protected boolean inGround;
        public CraftProjectile(CraftWorld w, EntityType t, Location l) { super(w, t, l); }
        public ProjectileSource getShooter() { return shooter; }
        public void setShooter(ProjectileSource s) { shooter = s; }
        @Override public double height() { return 0.25; }
        @Override public double mountOffset() { return 0; }
        @Override protected double gravity() { return 0.03; }
        protected double impactDamage() { return 0; }

        @Override public void tick() {
            ticksLived++;
            if (inGround || dead) return;
            double len = velocity.length();
            int steps = Math.max(1, (int) Math.ceil(len / 0.25));
            Location prev = loc.clone();
            for (int i = 1; i <= steps; i++) {
                Location p = loc.clone().add(velocity.clone().multiply((double) i / steps));
                CraftEntity hitEntity = entityAt(p);
                if (hitEntity != null) { loc = p; syncPassenger(); hit(hitEntity); return; }
                if (world.isSolid(p.getX(), p.getY(), p.getZ())) {
                    loc = prev; syncPassenger(); hit(null); return;
                }
                prev = p;
            }
            loc = prev;
            velocity.setY(velocity.getY() - gravity());
            velocity.multiply(0.99);
            if (len > 1e-9) {
                loc.setYaw((float) Math.toDegrees(Math.atan2(-velocity.getX(), velocity.getZ())));
                loc.setPitch((float) -Math.toDegrees(Math.atan2(velocity.getY(), Math.sqrt(velocity.getX() * velocity.getX() + velocity.getZ() * velocity.getZ()))));
            }
            syncPassenger();
            if (loc.getY() < -64) remove();
        }
        private CraftEntity entityAt(Location p) {
            if (ticksLived < 2) return null;
            for (CraftEntity e : world.getCraftEntities()) {
                if (!(e instanceof CraftLivingEntity) || e.dead || e == shooter || e == passenger || e == vehicle) continue;
                if (e instanceof CraftHumanEntity && ((CraftHumanEntity) e).getGameMode() == org.bukkit.GameMode.SPECTATOR) continue;
                double dy = p.getY() - e.loc.getY();
                if (Math.abs(p.getX() - e.loc.getX()) <= 0.6 && Math.abs(p.getZ() - e.loc.getZ()) <= 0.6 && dy >= 0 && dy <= e.height()) return e;
            }
            return null;
        }
        protected void hit(CraftEntity target) {
            if (target != null) {
                EntityDamageEvent ev = new EntityDamageByEntityEvent(this, target, DamageCause.PROJECTILE, impactDamage());
                ((CraftLivingEntity) target).applyDamage(ev, shooter instanceof Entity ? (Entity) shooter : this);
            }
            call(new ProjectileHitEvent(this));
            land(target);
        }
        /** After the hit event: thrown things break, arrows stick. */
        protected void land(CraftEntity target) { if (!dead) remove(); }
    }
    public static class CraftArrow extends CraftProjectile implements Arrow {
        boolean critical;
        public CraftArrow(CraftWorld w, Location l) { super(w, EntityType.ARROW, l); }
        public void setCritical(boolean c) { critical = c; }
        @Override protected double gravity() { return 0.05; }
        /**
         * Damage is the ceiling of twice the speed, so speed 1.4 gives 3; the critical flag adds
         * nothing here, whereas in the game a critical arrow gets a random bonus.
         */
        @Override protected double impactDamage() { return Math.ceil(velocity.length() * 2); }
        @Override protected void land(CraftEntity target) {
            if (dead) return;
            if (target != null) { remove(); return; }
            inGround = true;
            velocity.zero();
        }
        @Override public void tick() { super.tick(); if (inGround && ticksLived > 1200) remove(); }
    }
    public static class CraftSnowball extends CraftProjectile implements Snowball {
        public CraftSnowball(CraftWorld w, Location l) { super(w, EntityType.SNOWBALL, l); }
    }
    public static class CraftEgg extends CraftProjectile implements Egg {
        public CraftEgg(CraftWorld w, Location l) { super(w, EntityType.EGG, l); }
        @Override protected void land(CraftEntity target) {
            if (shooter instanceof Player) {
                boolean hatching = world.random().nextInt(8) == 0;
                byte n = (byte) (hatching && world.random().nextInt(32) == 0 ? 4 : 1);
                PlayerEggThrowEvent ev = new PlayerEggThrowEvent((Player) shooter, this, hatching, n, EntityType.CHICKEN);
                call(ev);
                if (ev.isHatching()) {
                    for (int i = 0; i < ev.getNumHatches(); i++) {
                        CraftEntity c = create(world, ev.getHatchingType(), loc);
                        if (c instanceof CraftAgeable) ((CraftAgeable) c).setBaby();
                        world.addCreature(c, SpawnReason.EGG);
                    }
                }
            }
            super.land(target);
        }
    }
    public static class CraftEnderPearl extends CraftProjectile implements EnderPearl {
        public CraftEnderPearl(CraftWorld w, Location l) { super(w, EntityType.ENDER_PEARL, l); }
        @Override protected void land(CraftEntity target) {
            if (shooter instanceof CraftPlayer && ((CraftPlayer) shooter).isOnline() && !((CraftPlayer) shooter).isDead()) {
                CraftPlayer p = (CraftPlayer) shooter;
                Location to = loc.clone();
                to.setYaw(p.getLocation().getYaw());
                to.setPitch(p.getLocation().getPitch());
                if (p.teleport(to, TeleportCause.ENDER_PEARL)) p.applyDamage(new EntityDamageEvent(p, DamageCause.FALL, 5.0), null);
            }
            super.land(target);
        }
    }

    public static class CraftItem extends CraftEntity implements Item {
        ItemStack stack;
        int pickupDelay;
        public CraftItem(CraftWorld w, Location l, ItemStack stack) { super(w, EntityType.DROPPED_ITEM, l); this.stack = stack.clone(); }
        public ItemStack getItemStack() { return stack.clone(); }
        public void setItemStack(ItemStack s) { stack = s == null ? new ItemStack(Material.STONE) : s.clone(); }
        public int getPickupDelay() { return pickupDelay; }
        public void setPickupDelay(int d) { pickupDelay = Math.min(d, Short.MAX_VALUE); }
        @Override public double height() { return 0.25; }
        @Override public String defaultName() { return "item.item." + stack.getType().name().toLowerCase(); }
        @Override public void tick() {
            super.tick();
            if (pickupDelay > 0 && pickupDelay != Short.MAX_VALUE) pickupDelay--;
            if (ticksLived >= 6000 || loc.getY() < -64) remove();
        }
    }
    public static class CraftTNTPrimed extends CraftEntity implements TNTPrimed {
        int fuse = 80;
        float yield = 4;
        boolean incendiary;
        public CraftTNTPrimed(CraftWorld w, Location l) { super(w, EntityType.PRIMED_TNT, l); }
        @Override public double height() { return 0.98; }
        @Override public void tick() {
            super.tick();
            if (dead) return;
            if (--fuse <= 0) {
                remove();
                world.createExplosion(loc.getX(), loc.getY(), loc.getZ(), yield, incendiary, false);
            }
        }
    }
    public static class CraftFirework extends CraftEntity implements Firework {
        FireworkMeta meta = (FireworkMeta) new ItemStack(Material.FIREWORK).getItemMeta();
        int life = -1;
        public CraftFirework(CraftWorld w, Location l) { super(w, EntityType.FIREWORK, l); velocity = new Vector(0, 0.05, 0); }
        @Override public double height() { return 0.25; }
        @Override protected double gravity() { return -0.04; }
        @Override public void tick() {
            // Flight time is fixed, so power 1 gives 10*(1+1)+6 = 26 ticks, whereas the game adds
            // a random 0 to 11 ticks to 10 times (power+1).
            if (life < 0) life = 10 * (1 + meta.getPower()) + 6;
            super.tick();
            if (dead) return;
            if (ticksLived >= life) {
                remove();
                world.showEffect(loc, meta.hasEffects() ? Effect.FIREWORKS_SPARK.name() + " (firework " + meta.getEffects().get(0).getType() + ")" : Effect.FIREWORKS_SPARK.name() + " (firework)", 1, 64);
            }
        }
    }
}
