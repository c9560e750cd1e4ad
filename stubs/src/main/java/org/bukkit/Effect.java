// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit;

/** Sound and visual effects, and (Spigot) the particle kinds World.spigot().playEffect shows. */
public enum Effect {
    CLICK2(1000, Type.SOUND), CLICK1(1001, Type.SOUND), BOW_FIRE(1002, Type.SOUND), DOOR_TOGGLE(1003, Type.SOUND),
    EXTINGUISH(1004, Type.SOUND), RECORD_PLAY(1005, Type.SOUND), GHAST_SHRIEK(1007, Type.SOUND), GHAST_SHOOT(1008, Type.SOUND),
    BLAZE_SHOOT(1009, Type.SOUND), ZOMBIE_CHEW_WOODEN_DOOR(1010, Type.SOUND), ZOMBIE_CHEW_IRON_DOOR(1011, Type.SOUND),
    ZOMBIE_DESTROY_DOOR(1012, Type.SOUND), SMOKE(2000, Type.VISUAL), STEP_SOUND(2001, Type.SOUND), POTION_BREAK(2002, Type.VISUAL),
    ENDER_SIGNAL(2003, Type.VISUAL), MOBSPAWNER_FLAMES(2004, Type.VISUAL),
    FIREWORKS_SPARK("fireworksSpark"), CRIT("crit"), MAGIC_CRIT("magicCrit"), POTION_SWIRL("mobSpell"),
    POTION_SWIRL_TRANSPARENT("mobSpellAmbient"), SPELL("spell"), INSTANT_SPELL("instantSpell"), WITCH_MAGIC("witchMagic"),
    NOTE("note"), PORTAL("portal"), FLYING_GLYPH("enchantmenttable"), FLAME("flame"), LAVA_POP("lava"),
    FOOTSTEP("footstep"), SPLASH("splash"), PARTICLE_SMOKE("smoke"), EXPLOSION_HUGE("hugeexplosion"),
    EXPLOSION_LARGE("largeexplode"), EXPLOSION("explode"), VOID_FOG("depthsuspend"), SMALL_SMOKE("townaura"),
    CLOUD("cloud"), COLOURED_DUST("reddust"), SNOWBALL_BREAK("snowballpoof"), WATERDRIP("dripWater"),
    LAVADRIP("dripLava"), SNOW_SHOVEL("snowshovel"), SLIME("slime"), HEART("heart"), VILLAGER_THUNDERCLOUD("angryVillager"),
    HAPPY_VILLAGER("happyVillager"), LARGE_SMOKE("largesmoke"), ITEM_BREAK("iconcrack"), TILE_BREAK("blockcrack"), TILE_DUST("blockdust");

    public enum Type { SOUND, VISUAL, PARTICLE }

    /**
     * These three fields have no getters in this stub, unlike Bukkit's Effect, which exposes getId
     * and getType.
     */
    private final int id;
    private final Type type;
    private final String particleName;

    Effect(int id, Type type) { this.id = id; this.type = type; this.particleName = null; }
    Effect(String particleName) { this.id = 0; this.type = Type.PARTICLE; this.particleName = particleName; }
}
