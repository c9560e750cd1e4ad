// Stand-in of the LibsDisguises API for the plug-in's runs and tests; not the real LibsDisguises.
package me.libraryaddict.disguise;

import java.util.IdentityHashMap;
import java.util.Map;
import me.libraryaddict.disguise.disguisetypes.Disguise;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/** Keeps each entity's disguise (seen by every player). */
public class DisguiseAPI {
    private static final Map<Entity, Disguise> DISGUISES = new IdentityHashMap<Entity, Disguise>();

    public static void disguiseToAll(Entity entity, Disguise disguise) {
        if (entity == null || disguise == null) return;
        if (disguise.getEntity() != null && disguise.getEntity() != entity) disguise = disguise.clone();
        undisguiseToAll(entity);
        disguise.setEntity(entity);
        DISGUISES.put(entity, disguise);
    }
    public static void undisguiseToAll(Entity entity) {
        Disguise d = DISGUISES.remove(entity);
        if (d != null) d.setEntity(null);
    }
    public static boolean isDisguised(Entity entity) { return DISGUISES.containsKey(entity); }
    public static Disguise getDisguise(Entity entity) { return DISGUISES.get(entity); }

    /** Server side: a player left or died; the disguise stays only if it is set to be kept then. */
    public static void playerLeft(Player p, boolean death) {
        Disguise d = DISGUISES.get(p);
        if (d != null && !(death ? d.isKeepDisguiseOnPlayerDeath() : d.isKeepDisguiseOnPlayerLogout())) undisguiseToAll(p);
    }
    /** Server side: an entity left the world. */
    public static void entityRemoved(Entity e) { if (!(e instanceof Player)) undisguiseToAll(e); }
}
