/*
 * Reacts to arrows landing, using two independent handlers on the same ProjectileHitEvent; both do
 * nothing in worlds listed under DisabledWorlds. onArrowLand teleports the shooting player to
 * where an ordinary arrow landed and plays the configured sound and effect. It then drops the
 * arrow from the plugin's arrows collection, which ends its trail tasks in BowparticleEvent, and
 * refills the arrow item. onExplosiveArrowLand handles shooters in the explosivebow collection
 * instead: it flings nearby players away from the impact and gives back the Back item. Membership
 * in explosivebow decides which handler acts, so one landing never triggers both.
 */
package evdavia.events;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.util.Vector;

import evdavia.Main;
import evdavia.utils.CustomItemBuilder;

public class ArrowlandEvents implements Listener {

    private final Main pl;

    public ArrowlandEvents(Main pl) {
        this.pl = pl;
    }

    @EventHandler
    public void onArrowLand(ProjectileHitEvent e) {

        // The world name is matched exactly and case-sensitively.
        for (String list : pl.getConfig().getStringList("DisabledWorlds")) {

            if (e.getEntity().getWorld().getName().equals(list)) {
                return;
            }

        }

        // Only this handler depends on Settings.TeleportBow; the explosive handler below runs
        // whatever its value.
        if (pl.getConfig().getBoolean("Settings.TeleportBow")) {

            Projectile en = e.getEntity();

            if (en instanceof Arrow) {
                Arrow arrow = (Arrow) en;

                if (arrow.getShooter() instanceof Player) {

                    // Explosive bow shooters are handled by onExplosiveArrowLand only, so they are not
                    // teleported here.
                    if (pl.explosivebow.contains(arrow.getShooter())) {
                        return;
                    }

                    Player p = (Player) arrow.getShooter();
                    Location hit = arrow.getLocation();

                    // The arrow's location carries the arrow's own facing, so the player's pitch
                    // and yaw are copied onto it to keep their view direction after the teleport.
                    hit.setPitch(p.getLocation().getPitch());
                    hit.setYaw(p.getLocation().getYaw());
                    p.teleport(hit);

                    try {

                        // Sound.valueOf throws for an unknown or missing name; the catch then
                        // plays CLICK and logs the configured value instead.
                        p.playSound(arrow.getLocation(), Sound.valueOf(pl.getConfig().getString("TeleportBow.Sound")), 2.0f, 1.0f);
                    } catch (Exception ex) {

                        p.playSound(arrow.getLocation(), Sound.CLICK, 2.0f, 1.0f);
                        Bukkit.getConsoleSender().sendMessage("[ERROR] Sound " + pl.getConfig().getString("TeleportBow.Sound") + " not found! Playing default instead!");
                    }

                    // Effect.valueOf throws for a name that is not an Effect constant, so an
                    // unknown TeleportBow.Effect shows no effect and is logged to the console.
                    try {

                        arrow.getWorld().playEffect(arrow.getLocation(), Effect.valueOf(pl.getConfig().getString("TeleportBow.Effect")), 15);
                    } catch (Exception ex) {

                        Bukkit.getConsoleSender().sendMessage("[ERROR] Effect " + pl.getConfig().getString("TeleportBow.Effect") + " not found!");
                    }
                    // Removing the arrow from arrows lets the trail watchers in BowparticleEvent
                    // see that it is gone, so they cancel both of their tasks.
                    pl.arrows.remove(arrow);
                    e.getEntity().remove();

                    CustomItemBuilder cib = new CustomItemBuilder(this.pl);

                    if (pl.getConfig().getBoolean("Settings.Arrow")) {

                        // Config slots are counted from 1, so a configured slot of 9 becomes
                        // inventory index 8.
                        p.getInventory().setItem(pl.getConfig().getInt("JoinItems.Arrow.Slot") - 1, cib.Arrow());

                    } else {

                        pl.getConfig().getBoolean("Settings.Arrow");
                    }
                }
            }
        }
    }

    @EventHandler
    public void onExplosiveArrowLand(ProjectileHitEvent e) {

        for (String list : pl.getConfig().getStringList("DisabledWorlds")) {
            // Disabling World
            if (e.getEntity().getWorld().getName().equals(list)) {
                return;
            }

        }

        Projectile en = e.getEntity();

        if (en instanceof Arrow) {
            Arrow arrow = (Arrow) en;

            if (arrow.getShooter() instanceof Player) {

                if (pl.explosivebow.contains(arrow.getShooter())) {
                    Player p = (Player) arrow.getShooter();

                    p.playSound(p.getLocation(), Sound.EXPLODE, 1.0F, 10.0F);
                    arrow.getLocation().getWorld().playEffect(arrow.getLocation(), Effect.SMOKE, 1);

                    // getNearbyEntities takes half-extents, so the search box reaches 7 blocks
                    // from the arrow along each axis.
                    for (Entity ent : arrow.getNearbyEntities(7, 7, 7)) {

                        if (ent instanceof Player) {

                            // Only players in realplayer are pushed; the shooter is pushed too if
                            // listed and within range.
                            if (pl.realplayer.contains(ent)) {

                                // These differences point from the player to the arrow. Adding PI
                                // to pitch below flips the resulting unit direction, so the push
                                // points away from the arrow.
                                double dX = arrow.getLocation().getX() - ent.getLocation().getX();
                                double dY = arrow.getLocation().getY() - ent.getLocation().getY();
                                double dZ = arrow.getLocation().getZ() - ent.getLocation().getZ();
                                double yaw = Math.atan2(dZ, dX);
                                double pitch = Math.atan2(Math.sqrt(dZ * dZ + dX * dX), dY) + Math.PI;
                                double X, Y, Z;
                                X = Math.sin(pitch) * Math.cos(yaw);
                                Y = Math.sin(pitch) * Math.sin(yaw);
                                Z = Math.cos(pitch);
                                // Z holds the vertical component, so it goes into the vector's y.
                                // Example: a player 3 blocks east of the arrow at the same height
                                // gives dX -3, dY 0 and dZ 0, so yaw is PI and pitch is 3PI/2.
                                // That makes X 1, Y about 0 and Z about 0, and after scaling plus
                                // the upward lift the push is (1.3, 1.4, 0).
                                Vector vector = new Vector(X, Z, Y);

                                ent.setVelocity(vector.multiply(1.3).add(new Vector(0, 1.4, 0)));
                            }
                        }
                    }
                    arrow.remove();

                    CustomItemBuilder cib = new CustomItemBuilder(this.pl);

                    // Back.Slot is also counted from 1, so the configured value is lowered by one
                    // to get the inventory index.
                    p.getInventory().setItem(pl.getConfig().getInt("Back.Slot") - 1, cib.Back());
                }
            }
        }
    }
}
