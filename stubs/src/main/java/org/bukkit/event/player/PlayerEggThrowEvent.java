// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.event.player;

import org.bukkit.entity.Egg;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, has no getEgg, setNumHatches or setHatchingType.
 */
public class PlayerEggThrowEvent extends PlayerEvent {
    private final Egg egg;
    private boolean hatching;
    private EntityType hatchType;
    private byte numHatches;

    public PlayerEggThrowEvent(Player player, Egg egg, boolean hatching, byte numHatches, EntityType hatchingType) {
        super(player);
        this.egg = egg; this.hatching = hatching; this.numHatches = numHatches; this.hatchType = hatchingType;
    }
    public boolean isHatching() { return hatching; }
    public void setHatching(boolean hatching) { this.hatching = hatching; }
    public EntityType getHatchingType() { return hatchType; }
    public byte getNumHatches() { return numHatches; }
}
