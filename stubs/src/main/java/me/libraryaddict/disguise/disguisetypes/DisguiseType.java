// Stand-in of the LibsDisguises API for the plug-in's runs and tests; not the real LibsDisguises.
package me.libraryaddict.disguise.disguisetypes;

public enum DisguiseType {
    /**
     * Fewer constants than LibsDisguises' own DisguiseType, which also lists types such as
     * ITEM_FRAME, FISHING_HOOK and MINECART_CHEST; those are not defined here.
     */
    ARMOR_STAND(Kind.MOB), ARROW(Kind.MISC), BAT(Kind.MOB), BLAZE(Kind.MOB), BOAT(Kind.MISC), CAVE_SPIDER(Kind.MOB),
    CHICKEN(Kind.MOB), COW(Kind.MOB), CREEPER(Kind.MOB), DONKEY(Kind.MOB), DROPPED_ITEM(Kind.MISC), EGG(Kind.MISC),
    ELDER_GUARDIAN(Kind.MOB), ENDER_CRYSTAL(Kind.MISC), ENDER_DRAGON(Kind.MOB), ENDER_PEARL(Kind.MISC), ENDERMAN(Kind.MOB),
    ENDERMITE(Kind.MOB), EXPERIENCE_ORB(Kind.MISC), FALLING_BLOCK(Kind.MISC), FIREBALL(Kind.MISC), FIREWORK(Kind.MISC),
    GHAST(Kind.MOB), GIANT(Kind.MOB), GUARDIAN(Kind.MOB), HORSE(Kind.MOB), IRON_GOLEM(Kind.MOB), MAGMA_CUBE(Kind.MOB),
    MINECART(Kind.MISC), MULE(Kind.MOB), MUSHROOM_COW(Kind.MOB), OCELOT(Kind.MOB), PAINTING(Kind.MISC), PIG(Kind.MOB),
    PIG_ZOMBIE(Kind.MOB), PLAYER(Kind.PLAYER), PRIMED_TNT(Kind.MISC), RABBIT(Kind.MOB), SHEEP(Kind.MOB), SILVERFISH(Kind.MOB),
    SKELETON(Kind.MOB), SKELETON_HORSE(Kind.MOB), SLIME(Kind.MOB), SNOWBALL(Kind.MISC), SNOWMAN(Kind.MOB), SPIDER(Kind.MOB),
    SQUID(Kind.MOB), UNDEAD_HORSE(Kind.MOB), VILLAGER(Kind.MOB), WITCH(Kind.MOB), WITHER(Kind.MOB), WITHER_SKELETON(Kind.MOB),
    WITHER_SKULL(Kind.MISC), WOLF(Kind.MOB), ZOMBIE(Kind.MOB), ZOMBIE_VILLAGER(Kind.MOB);

    private enum Kind { MOB, MISC, PLAYER }
    private final Kind kind;
    DisguiseType(Kind kind) { this.kind = kind; }

    public boolean isMob() { return kind == Kind.MOB; }
}
