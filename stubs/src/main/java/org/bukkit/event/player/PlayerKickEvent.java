// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerKickEvent extends PlayerEvent implements Cancellable {
    private String leaveMessage, kickReason;
    private boolean cancel = false;

    public PlayerKickEvent(Player playerKicked, String kickReason, String leaveMessage) { super(playerKicked); this.kickReason = kickReason; this.leaveMessage = leaveMessage; }
    public String getReason() { return kickReason; }
    public void setReason(String kickReason) { this.kickReason = kickReason; }
    public String getLeaveMessage() { return leaveMessage; }
    public void setLeaveMessage(String leaveMessage) { this.leaveMessage = leaveMessage; }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
