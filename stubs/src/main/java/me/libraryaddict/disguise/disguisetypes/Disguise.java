// Stand-in of the LibsDisguises API for the plug-in's runs and tests; not the real LibsDisguises.
package me.libraryaddict.disguise.disguisetypes;

import org.bukkit.entity.Entity;

public abstract class Disguise {
    private final DisguiseType type;
    private Entity entity;
    private boolean keepOnDeath = false, keepOnLogout = false, viewSelf = true, velocitySent = true;

    protected Disguise(DisguiseType type) { this.type = type; }

    public DisguiseType getType() { return type; }
    public Entity getEntity() { return entity; }
    /**
     * setEntity here only stores the entity, even while the disguise already belongs to another
     * one; LibsDisguises throws in that case and asks for a clone.
     */
    public Disguise setEntity(Entity entity) { this.entity = entity; return this; }
    public boolean isKeepDisguiseOnPlayerDeath() { return keepOnDeath; }
    public Disguise setKeepDisguiseOnPlayerDeath(boolean keepDisguise) { keepOnDeath = keepDisguise; return this; }
    public boolean isKeepDisguiseOnPlayerLogout() { return keepOnLogout; }
    public Disguise setKeepDisguiseOnPlayerLogout(boolean keepDisguise) { keepOnLogout = keepDisguise; return this; }
    public Disguise setViewSelfDisguise(boolean viewSelfDisguise) { viewSelf = viewSelfDisguise; return this; }
    public Disguise setVelocitySent(boolean sendVelocity) { velocitySent = sendVelocity; return this; }
    public abstract Disguise clone();

    protected <T extends Disguise> T copyFlagsTo(T d) {
        d.setKeepDisguiseOnPlayerDeath(keepOnDeath).setKeepDisguiseOnPlayerLogout(keepOnLogout).setViewSelfDisguise(viewSelf).setVelocitySent(velocitySent);
        return d;
    }
    @Override public String toString() { return type.name(); }
}
