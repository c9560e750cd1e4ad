// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent extends EntityDeathEvent {
    private int newExp = 0, newLevel = 0, newTotalExp = 0;
    private String deathMessage;
    private boolean keepLevel = false, keepInventory = false;

    public PlayerDeathEvent(Player player, List<ItemStack> drops, int droppedExp, String deathMessage) { this(player, drops, droppedExp, 0, deathMessage); }
    public PlayerDeathEvent(Player player, List<ItemStack> drops, int droppedExp, int newExp, String deathMessage) { this(player, drops, droppedExp, newExp, 0, 0, deathMessage); }
    public PlayerDeathEvent(Player player, List<ItemStack> drops, int droppedExp, int newExp, int newTotalExp, int newLevel, String deathMessage) {
        super(player, drops, droppedExp);
        this.newExp = newExp; this.newTotalExp = newTotalExp; this.newLevel = newLevel; this.deathMessage = deathMessage;
    }
    @Override public Player getEntity() { return (Player) entity; }
    public void setDeathMessage(String deathMessage) { this.deathMessage = deathMessage; }
    public String getDeathMessage() { return deathMessage; }
    public int getNewExp() { return newExp; }
    public int getNewLevel() { return newLevel; }
    public int getNewTotalExp() { return newTotalExp; }
    /**
     * Always false in this stub, which lacks Bukkit's setKeepLevel and setKeepInventory, as well
     * as its setters for new exp and level.
     */
    public boolean getKeepLevel() { return keepLevel; }
    public boolean getKeepInventory() { return keepInventory; }
}
