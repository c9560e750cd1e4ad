// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.entity;

/** Entity kinds; kinds the stand-in has no own interface for carry the nearest general one (Monster, Animals, Entity). */
public enum EntityType {
    DROPPED_ITEM("Item", Item.class, 1, false), EXPERIENCE_ORB("XPOrb", Entity.class, 2, false),
    ARROW("Arrow", Arrow.class, 10, false), SNOWBALL("Snowball", Snowball.class, 11, false),
    FIREBALL("Fireball", Projectile.class, 12, false), SMALL_FIREBALL("SmallFireball", Projectile.class, 13, false),
    ENDER_PEARL("ThrownEnderpearl", EnderPearl.class, 14, false), ENDER_SIGNAL("EyeOfEnderSignal", Entity.class, 15, false),
    PRIMED_TNT("PrimedTnt", TNTPrimed.class, 20, false), FALLING_BLOCK("FallingSand", Entity.class, 21, false),
    FIREWORK("FireworksRocketEntity", Firework.class, 22, false), ARMOR_STAND("ArmorStand", LivingEntity.class, 30, true),
    BOAT("Boat", Vehicle.class, 41, false), MINECART("MinecartRideable", Vehicle.class, 42, false),
    CREEPER("Creeper", Monster.class, 50, true), SKELETON("Skeleton", Monster.class, 51, true),
    SPIDER("Spider", Spider.class, 52, true), GIANT("Giant", Monster.class, 53, true),
    ZOMBIE("Zombie", Zombie.class, 54, true), SLIME("Slime", LivingEntity.class, 55, true),
    GHAST("Ghast", LivingEntity.class, 56, true), PIG_ZOMBIE("PigZombie", Monster.class, 57, true),
    ENDERMAN("Enderman", Monster.class, 58, true), CAVE_SPIDER("CaveSpider", Monster.class, 59, true),
    SILVERFISH("Silverfish", Monster.class, 60, true), BLAZE("Blaze", Monster.class, 61, true),
    MAGMA_CUBE("LavaSlime", LivingEntity.class, 62, true), ENDER_DRAGON("EnderDragon", LivingEntity.class, 63, true),
    WITHER("WitherBoss", Monster.class, 64, true), BAT("Bat", Bat.class, 65, true),
    WITCH("Witch", Monster.class, 66, true), ENDERMITE("Endermite", Monster.class, 67, true),
    GUARDIAN("Guardian", Monster.class, 68, true), PIG("Pig", Pig.class, 90, true),
    SHEEP("Sheep", Sheep.class, 91, true), COW("Cow", Cow.class, 92, true),
    CHICKEN("Chicken", Chicken.class, 93, true), SQUID("Squid", LivingEntity.class, 94, true),
    WOLF("Wolf", Wolf.class, 95, true), MUSHROOM_COW("MushroomCow", MushroomCow.class, 96, true),
    SNOWMAN("SnowMan", Golem.class, 97, true), OCELOT("Ozelot", Ocelot.class, 98, true),
    IRON_GOLEM("VillagerGolem", IronGolem.class, 99, true), HORSE("EntityHorse", Horse.class, 100, true),
    RABBIT("Rabbit", Animals.class, 101, true), VILLAGER("Villager", Villager.class, 120, true),
    EGG(null, Egg.class, -1, false), PLAYER(null, Player.class, -1, true), UNKNOWN(null, null, -1, false);

    private final String name;
    private final Class<? extends Entity> clazz;
    private final short typeId;
    private final boolean alive;

    EntityType(String name, Class<? extends Entity> clazz, int typeId, boolean alive) {
        this.name = name; this.clazz = clazz; this.typeId = (short) typeId; this.alive = alive;
    }

    /**
     * For kinds such as CREEPER this gives Monster.class, and for SLIME it gives
     * LivingEntity.class, where Bukkit gives the kind's own interface, so code that checks for
     * Creeper.class or Slime.class behaves differently here.
     */
    public Class<? extends Entity> getEntityClass() { return clazz; }
    public boolean isAlive() { return alive; }
    /**
     * This stub treats every constant with a name except PLAYER as spawnable, so DROPPED_ITEM
     * counts as spawnable, whereas Bukkit reads a per-constant flag that is false for
     * DROPPED_ITEM.
     */
    public boolean isSpawnable() { return name != null && this != PLAYER; }
}
