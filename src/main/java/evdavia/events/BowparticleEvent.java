/*
 * Gives trail particles to arrows shot by players when Settings.TeleportBow is on, outside
 * DisabledWorlds, and not for explosivebow shooters. Each shot adds the arrow to the plugin's
 * arrows collection and calls all ten update methods. Each method starts a pair of repeating sync
 * tasks: one draws its effect at the arrow while the shooter's name is in that method's set, and
 * the other watches and cancels both. A pair ends once the name is missing from its set or the
 * arrow leaves arrows, which ArrowlandEvents does on landing. So a player who is only in BFlame
 * starts twenty tasks per shot, and eighteen of them stop on their watcher's first run.
 */
package evdavia.events;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.scheduler.BukkitRunnable;

import evdavia.Main;

public class BowparticleEvent implements Listener {

    private final Main pl;

    public BowparticleEvent(Main pl) {
        this.pl = pl;
    }

    @EventHandler
    public void onEntityShootBow(EntityShootBowEvent e) {

        for (String list : pl.getConfig().getStringList("DisabledWorlds")) {
            // Disabling World
            if (e.getEntity().getWorld().getName().equals(list)) {
                return;
            }
        }

        // Trails exist only alongside the teleport bow, because the same setting decides whether
        // onArrowLand removes the arrow from arrows and so ends the tasks.
        if (pl.getConfig().getBoolean("Settings.TeleportBow")) {

            if (e.getEntity() instanceof Player) {

                // Explosive shots are never added to arrows, which matches onExplosiveArrowLand
                // not removing them.
                if (pl.explosivebow.contains(e.getEntity())) {
                    return;
                }

                Player p = (Player) e.getEntity();

                // The arrow is added before the update calls so that each watcher finds it
                // tracked; otherwise every pair would cancel on its first run.
                pl.arrows.add((Projectile) e.getProjectile());

                updateSmokeArrow(p, (Projectile) e.getProjectile());
                updateLavaArrow(p, (Projectile) e.getProjectile());
                updatePortalArrow(p, (Projectile) e.getProjectile());
                updateEnchantmentTableArrow(p, (Projectile) e.getProjectile());
                updateCritArrow(p, (Projectile) e.getProjectile());
                updateFlameArrow(p, (Projectile) e.getProjectile());
                updateEnderArrow(p, (Projectile) e.getProjectile());
                updateLoveArrow(p, (Projectile) e.getProjectile());
                updateHappyVillagerArrow(p, (Projectile) e.getProjectile());
                updateCloudArrow(p, (Projectile) e.getProjectile());

            }
        }
    }

    /**
     * The drawing task is scheduled first and its id kept in a local, so the watcher built below
     * can cancel it by that id.
     */
    void updateSmokeArrow(Player p, Projectile arrow) {
        int task;
        task = Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
            @Override
            public void run() {

                // Once the arrow is no longer tracked, this run does nothing; the task stays
                // scheduled until the watcher cancels it.
                if (pl.arrows.contains(arrow)) {
                    if (pl.BSmoke.contains(p.getName())) {
                        p.getLocation().getWorld().playEffect(arrow.getLocation(), Effect.SMOKE, 1);
                    }

                } else {
                    return;

                }

            }
        }, 0L, 0L);

        // The watcher also stops both tasks if the player leaves BSmoke in mid-flight. A cancelled
        // pair is never restarted, so rejoining the set only affects later shots.
        new BukkitRunnable() {
            public void run() {

                if (!pl.BSmoke.contains(p.getName())) {
                    Bukkit.getScheduler().cancelTask(task);
                    this.cancel();
                } else if (!pl.arrows.contains(arrow)) {

                    Bukkit.getScheduler().cancelTask(task);
                    this.cancel();
                }

            }
        }.runTaskTimer(pl, 0L, 0L);

    }

    /**
     * Same pairing as updateSmokeArrow, with membership read from BLava and the effect drawn at
     * the arrow's current location on each run.
     */
    void updateLavaArrow(Player p, Projectile arrow) {
        int task;
        task = Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
            @Override
            public void run() {

                if (pl.arrows.contains(arrow)) {
                    if (pl.BLava.contains(p.getName())) {
                        p.getLocation().getWorld().playEffect(arrow.getLocation(), Effect.ENDER_SIGNAL, 1);

                    }

                } else {
                    return;
                }

            }
        }, 0L, 0L);

        // The pair ends when the name leaves BLava or the arrow leaves arrows, whichever the
        // watcher sees first.
        new BukkitRunnable() {
            public void run() {

                if (!pl.BLava.contains(p.getName())) {
                    Bukkit.getScheduler().cancelTask(task);
                    this.cancel();
                } else if (!pl.arrows.contains(arrow)) {
                    Bukkit.getScheduler().cancelTask(task);
                    this.cancel();
                }

            }
        }.runTaskTimer(pl, 0L, 0L);

    }

    /**
     * Same pairing, with membership read from BPortal.
     */
    void updatePortalArrow(Player p, Projectile arrow) {
        int task;
        task = Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
            @Override
            public void run() {

                if (pl.arrows.contains(arrow)) {
                    if (pl.BPortal.contains(p.getName())) {
                        p.getLocation().getWorld().playEffect(arrow.getLocation(), Effect.SMOKE, 1);
                    }

                } else {
                    return;

                }

            }
        }, 0L, 0L);

        new BukkitRunnable() {
            public void run() {

                // This watcher is nested differently from the others, but the outcome is the same:
                // the pair ends when the name leaves BPortal while the arrow is tracked, or when
                // the arrow is no longer tracked.
                if (pl.arrows.contains(arrow)) {
                    if (!pl.BPortal.contains(p.getName())) {

                        Bukkit.getScheduler().cancelTask(task);
                        this.cancel();
                    }
                } else if (!pl.arrows.contains(arrow)) {

                    Bukkit.getScheduler().cancelTask(task);
                    this.cancel();
                }

            }
        }.runTaskTimer(pl, 0L, 0L);

    }

    /**
     * Same pairing, with membership read from BEnchantmentTable; the effect is drawn in the
     * player's world at the arrow's location.
     */
    void updateEnchantmentTableArrow(Player p, Projectile arrow) {
        int task;
        task = Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
            @Override
            public void run() {

                if (pl.arrows.contains(arrow)) {
                    if (pl.BEnchantmentTable.contains(p.getName())) {
                        p.getLocation().getWorld().playEffect(arrow.getLocation(), Effect.MOBSPAWNER_FLAMES, 1);

                    }

                } else {
                    return;
                }

            }
        }, 0L, 0L);

        // Checking the set before the arrow means a player removed from BEnchantmentTable loses
        // this trail even while the arrow is still flying.
        new BukkitRunnable() {
            public void run() {

                if (!pl.BEnchantmentTable.contains(p.getName())) {
                    Bukkit.getScheduler().cancelTask(task);
                    this.cancel();
                } else if (!pl.arrows.contains(arrow)) {
                    Bukkit.getScheduler().cancelTask(task);
                    this.cancel();
                }

            }
        }.runTaskTimer(pl, 0L, 0L);

    }

    /**
     * Same pairing, with membership read from BCrit; as in every update method, the name is tested
     * on each run rather than once at the shot.
     */
    void updateCritArrow(Player p, Projectile arrow) {
        int task;
        task = Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
            @Override
            public void run() {

                if (pl.arrows.contains(arrow)) {
                    if (pl.BCrit.contains(p.getName())) {
                        p.getLocation().getWorld().playEffect(arrow.getLocation(), Effect.SMOKE, 1);

                    }

                } else {
                    return;
                }

            }
        }, 0L, 0L);

        // The task and the watcher itself are both cancelled, so neither keeps running after the
        // crit trail ends.
        new BukkitRunnable() {
            public void run() {

                if (!pl.BCrit.contains(p.getName())) {
                    Bukkit.getScheduler().cancelTask(task);
                    this.cancel();
                } else if (!pl.arrows.contains(arrow)) {
                    Bukkit.getScheduler().cancelTask(task);
                    this.cancel();
                }

            }
        }.runTaskTimer(pl, 0L, 0L);

    }

    /**
     * Same pairing, with membership read from BFlame. With that set alone, this is the only pair
     * that survives its watcher's first run.
     */
    void updateFlameArrow(Player p, Projectile arrow) {
        int task;
        task = Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
            @Override
            public void run() {

                if (pl.arrows.contains(arrow)) {
                    if (pl.BFlame.contains(p.getName())) {
                        p.getLocation().getWorld().playEffect(arrow.getLocation(), Effect.MOBSPAWNER_FLAMES, 1);

                    }

                } else {
                    return;
                }

            }
        }, 0L, 0L);

        // The pair lives only while the name stays in BFlame and the arrow stays in arrows.
        new BukkitRunnable() {
            public void run() {

                if (!pl.BFlame.contains(p.getName())) {
                    Bukkit.getScheduler().cancelTask(task);
                    this.cancel();
                } else if (!pl.arrows.contains(arrow)) {
                    Bukkit.getScheduler().cancelTask(task);
                    this.cancel();
                }

            }
        }.runTaskTimer(pl, 0L, 0L);

    }

    /**
     * Same pairing, with membership read from BEnder.
     */
    void updateEnderArrow(Player p, Projectile arrow) {
        int task;
        task = Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
            @Override
            public void run() {

                if (pl.arrows.contains(arrow)) {
                    if (pl.BEnder.contains(p.getName())) {
                        p.getLocation().getWorld().playEffect(arrow.getLocation(), Effect.ENDER_SIGNAL, 1);

                    }

                } else {
                    return;
                }

            }
        }, 0L, 0L);

        // The pair ends when the name leaves BEnder or when onArrowLand drops the arrow from
        // arrows on landing.
        new BukkitRunnable() {
            public void run() {

                if (!pl.BEnder.contains(p.getName())) {
                    Bukkit.getScheduler().cancelTask(task);
                    this.cancel();
                } else if (!pl.arrows.contains(arrow)) {
                    Bukkit.getScheduler().cancelTask(task);
                    this.cancel();

                }

            }
        }.runTaskTimer(pl, 0L, 0L);

    }

    /**
     * Same pairing, with membership read from BLove.
     */
    void updateLoveArrow(Player p, Projectile arrow) {
        int task;
        task = Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
            @Override
            public void run() {

                if (pl.arrows.contains(arrow)) {
                    if (pl.BLove.contains(p.getName())) {
                        p.getLocation().getWorld().playEffect(arrow.getLocation(), Effect.EXTINGUISH, 1);

                    }

                } else {
                    return;
                }

            }
        }, 0L, 0L);

        // The pair ends when the name leaves BLove or the arrow is no longer tracked.
        new BukkitRunnable() {
            public void run() {

                if (!pl.BLove.contains(p.getName())) {
                    Bukkit.getScheduler().cancelTask(task);
                    this.cancel();
                } else if (!pl.arrows.contains(arrow)) {
                    Bukkit.getScheduler().cancelTask(task);
                    this.cancel();

                }

            }
        }.runTaskTimer(pl, 0L, 0L);

    }

    /**
     * Same pairing, with membership read from BHappyVillager.
     */
    void updateHappyVillagerArrow(Player p, Projectile arrow) {
        int task;
        task = Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
            @Override
            public void run() {

                if (pl.arrows.contains(arrow)) {
                    if (pl.BHappyVillager.contains(p.getName())) {
                        p.getLocation().getWorld().playEffect(arrow.getLocation(), Effect.ZOMBIE_DESTROY_DOOR, 1);

                    }

                } else {
                    return;
                }

            }
        }, 0L, 0L);

        // The pair ends when the name leaves BHappyVillager or the arrow is no longer tracked.
        new BukkitRunnable() {
            public void run() {

                if (!pl.BHappyVillager.contains(p.getName())) {
                    Bukkit.getScheduler().cancelTask(task);
                    this.cancel();
                } else if (!pl.arrows.contains(arrow)) {
                    Bukkit.getScheduler().cancelTask(task);
                    this.cancel();

                }

            }
        }.runTaskTimer(pl, 0L, 0L);

    }

    /**
     * Same pairing, with membership read from BCloud; this is the last of the ten methods called
     * for each shot.
     */
    void updateCloudArrow(Player p, Projectile arrow) {
        int task;
        task = Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
            @Override
            public void run() {

                if (pl.arrows.contains(arrow)) {
                    if (pl.BCloud.contains(p.getName())) {
                        p.getLocation().getWorld().playEffect(arrow.getLocation(), Effect.SMOKE, 1);

                    }

                } else {
                    return;
                }

            }
        }, 0L, 0L);

        // The pair ends when the name leaves BCloud or the arrow is no longer tracked. An arrow
        // that stays in arrows keeps this pair running for as long as the name remains in BCloud.
        new BukkitRunnable() {
            public void run() {

                if (!pl.BCloud.contains(p.getName())) {
                    Bukkit.getScheduler().cancelTask(task);
                    this.cancel();
                } else if (!pl.arrows.contains(arrow)) {
                    Bukkit.getScheduler().cancelTask(task);
                    this.cancel();

                }

            }
        }.runTaskTimer(pl, 0L, 0L);

    }
}
