package evdavia.events;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

import evdavia.Main;
import evdavia.managers.FileManager;
import evdavia.utils.ParticleEffect;

/**
 * This class starts the per-player cosmetic tasks. Each task ends itself when the player goes
 * offline or leaves the matching list in Main.
 */
public class InventoryclickEvent implements Listener
{
  FileManager fm = FileManager.getInstance();
  private final Main pl;

  int changeColor(int i)
  {
    Ocelot.Type t = null;
    if (i == 1) {
      t = Ocelot.Type.BLACK_CAT;
    }
    if (i == 2) {
      t = Ocelot.Type.RED_CAT;
    }
    if (i == 3) {
      t = Ocelot.Type.SIAMESE_CAT;
    }
    return i;
  }

  public void updateFootStep(final Player p)
  {
    new BukkitRunnable()
    {
      public void run() {
        Location location = p.getLocation();
        // The footprint is raised 0.1 above the feet so it sits on the ground surface.
        ParticleEffect.FOOTSTEP.display(0.0F, 0.0F, 0.0F, 0.0F, 2, location.add(0.0D, 0.1D, 0.0D), 16.0D);
        // Particles are shown before these checks, so one last display still happens on the run
        // where the player leaves or is removed.
        if (!p.isOnline()) {
          cancel();
        }
        if (!InventoryclickEvent.this.pl.Footstep.contains(p))
          cancel(); }

    }
    .runTaskTimer(this.pl, 0L, 10L);
  }

  public void updateHumanTorch(final Player p)
  {
    new BukkitRunnable()
    {
      public void run() {
        Location location = p.getLocation();

        Random r = new Random();
        for (int i = 0; i < 10; i++) {
          // Each flame sits within 0.6 blocks horizontally of the player. Its height, from 0 to
          // 1.8, is set after scaling, so the height is not shrunk.
          Vector v = InventoryclickEvent.getVector().multiply(r.nextDouble() * 0.6D);
          v.setY(r.nextFloat() * 1.8D);
          location.add(v);

          ParticleEffect.FLAME.display(0.0F, 0.0F, 0.0F, 0.0F, 1, location, 16.0D);

          location.subtract(v);
        }
        if (!p.isOnline()) {
          cancel();
        }
        if (!InventoryclickEvent.this.pl.HumanTorch.contains(p)) {
          cancel();
        }
      }
    }
    .runTaskTimer(this.pl, 0L, 3L);
  }
  /**
   * This returns a random direction on the horizontal plane with length 1 and y = 0.
   */
  public static Vector getVector() {
    Random r = new Random();
    double rnd = r.nextDouble() * 2.0D * 3.141592653589793D;
    double x = Math.cos(rnd);
    double z = Math.sin(rnd);
    return new Vector(x, 0.0D, z);
  }

  public void updateHeartAura(final Player p)
  {
    new BukkitRunnable()
    {
      public void run() {
        // A small x/z spread of 0.1 at chest height, with flames around it at 1.1.
        ParticleEffect.REDSTONE.display(Float.valueOf(String.valueOf(0.1D)).floatValue(), 0.0F, Float.valueOf(String.valueOf(0.1D)).floatValue(), 0.0F, 2, p.getLocation().add(0.0D, 1.2D, 0.0D), 16.0D);

        ParticleEffect.FLAME.display(Float.valueOf(String.valueOf(0.2D)).floatValue(), Float.valueOf(String.valueOf(0.2D)).floatValue(), Float.valueOf(String.valueOf(0.2D)).floatValue(), 0.0F, 4, p.getLocation().add(0.0D, 1.1D, 0.0D), 16.0D);

        if (!p.isOnline()) {
          cancel();
        }
        if (!InventoryclickEvent.this.pl.HeartAura.contains(p))
          cancel(); }

    }
    .runTaskTimer(this.pl, 0L, 3L);
  }

  public void updateBloodHelix(final Player p)
  {
    new BukkitRunnable()
    {
      double phi = 0.0D;

      public void run() {
        // This advances by π/8 per run, so the helix turns once every 16 runs, which is 48 ticks.
        this.phi += 0.39269908169872414D;
        Location location = p.getLocation();
        // The step of π/16 gives about 33 points per strand from the feet up to t = 2π.
        for (double t = 0.0D; t <= 6.283185307179586D; t += 0.19634954084936207D) {
          for (double i = 0.0D; i <= 1.0D; i += 1.0D) {
            // The radius is 0.2 * (2π - t), so it starts near 1.26 at the feet and shrinks to 0 at
            // the top, while y climbs to about 3.14. Offsetting i by π puts the two strands on
            // opposite sides.
            double x = 0.4D * (6.283185307179586D - t) * 0.5D * Math.cos(t + this.phi + i * 3.141592653589793D);
            double y = 0.5D * t;
            double z = 0.4D * (6.283185307179586D - t) * 0.5D * Math.sin(t + this.phi + i * 3.141592653589793D);
            // Location.add changes this object in place, so the subtract below has to follow.
            // Without it, the next point would be offset from the previous one instead of from the
            // feet.
            location.add(x, y, z);
            ParticleEffect.REDSTONE.display(0.0F, 0.0F, 0.0F, 0.0F, 1, location, 16.0D);
            location.subtract(x, y, z);
          }
        }
        if (!p.isOnline()) {
          cancel();
        }
        if (!InventoryclickEvent.this.pl.BloodHelix.contains(p))
          cancel(); }

    }
    .runTaskTimer(this.pl, 0L, 3L);
  }

  public void updateCloud(final Player p)
  {
    new BukkitRunnable()
    {
      double phi = 0.0D;

      public void run() {
        this.phi += 0.6283185307179586D;
        Location location = p.getLocation();
        // Two separate copies are needed because add mutates them. The drops fall from 2.8, just
        // under the cloud at 3.0.
        Location location2 = p.getLocation();
        location.add(0.0D, 3.0D, 0.0D);
        location2.add(0.0D, 2.8D, 0.0D);
        ParticleEffect.CLOUD.display(0.5F, 0.0F, 0.5F, 0.0F, 20, location, 16.0D);

        ParticleEffect.WATER_DROP.display(0.2F, 0.0F, 0.2F, 0.0F, 4, location2, 16.0D);
        if (!p.isOnline()) {
          cancel();
        }
        if (!InventoryclickEvent.this.pl.Cloud.contains(p))
          cancel(); }

    }
    .runTaskTimer(this.pl, 0L, 3L);
  }

  public void updateHelmet(final Player p)
  {
    // Only a worn leather helmet starts the effect. Any other helmet, or an empty slot, does
    // nothing.
    if (p.getInventory().getHelmet() == null) return;
    if (p.getInventory().getHelmet().getType() != Material.LEATHER_HELMET) return;
    if (p.getInventory().getHelmet().getType() == Material.LEATHER_HELMET) {
     // The id is kept so the watcher below can stop this recolor task. Each run swaps in a new
     // helmet with a fresh random color every 15 ticks.
     final int task5 = Bukkit.getScheduler().scheduleSyncRepeatingTask(this.pl, new Runnable() {
        public void run() {
          ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
          LeatherArmorMeta im = (LeatherArmorMeta)helmet.getItemMeta();

          Random r = new Random();
          Integer color = Integer.valueOf(r.nextInt(10) + 1);
          im.setColor(InventoryclickEvent.this.getColor(color.intValue()));
          // The name comes from the config, with '&' color codes turned into chat colors.
          im.setDisplayName(ChatColor.translateAlternateColorCodes('&', InventoryclickEvent.this.pl.getConfig().getString("Gear.Leather.Name")));
          helmet.setItemMeta(im);
          p.getInventory().setHelmet(helmet);
        }
      }
      , 0L, 15L);

      // The watcher starts at 15 ticks, after the first recolor at tick 0. If the slot is empty
      // while the name is still in the helmet list, it puts back a plain leather helmet and stops
      // the recolor. If the name has left the list, it only stops the recolor.
      new BukkitRunnable() {
        public void run() {
          if (p.getInventory().getHelmet() == null) {
            // The helmet list is keyed by player name, while the particle lists are keyed by
            // Player.
            if (InventoryclickEvent.this.pl.helmet.contains(p.getName())) {
              ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
              ItemMeta im = helmet.getItemMeta();
              im.setDisplayName(ChatColor.translateAlternateColorCodes('&', InventoryclickEvent.this.pl.getConfig().getString("Gear.Leather.Name")));
              helmet.setItemMeta(im);
              p.getInventory().setHelmet(helmet);
              Bukkit.getScheduler().cancelTask(task5);
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', InventoryclickEvent.this.fm.getMessages().getString("Messages.RainbowHelmetOff")));
              cancel();
            } else {
              Bukkit.getScheduler().cancelTask(task5);
              cancel();
            }
            return;
          }if (!InventoryclickEvent.this.pl.helmet.contains(p.getName())) {
            Bukkit.getScheduler().cancelTask(task5);
            cancel();
            return;
          }
        }
      }
      .runTaskTimer(this.pl, 15L, 15L);
    }
  }

  public void updateChestplate(final Player p)
  {
    if (p.getInventory().getChestplate() == null) return;
    if (p.getInventory().getChestplate().getType() != Material.LEATHER_CHESTPLATE) return;
    if (p.getInventory().getChestplate().getType() == Material.LEATHER_CHESTPLATE) {
      // Same two-task scheme as the helmet, keyed by the chestplate list.
      final int task6 = Bukkit.getScheduler().scheduleSyncRepeatingTask(this.pl, new Runnable() {
        public void run() {
          ItemStack chestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
          LeatherArmorMeta im = (LeatherArmorMeta)chestplate.getItemMeta();

          Random r = new Random();
          Integer color = Integer.valueOf(r.nextInt(10) + 1);
          im.setColor(InventoryclickEvent.this.getColor(color.intValue()));
          im.setDisplayName(ChatColor.translateAlternateColorCodes('&', InventoryclickEvent.this.pl.getConfig().getString("Gear.Leather.Name")));
          chestplate.setItemMeta(im);
          p.getInventory().setChestplate(chestplate);
        }
      }
      , 0L, 15L);

      new BukkitRunnable() {
        public void run() {
          if (p.getInventory().getChestplate() == null) {
            if (InventoryclickEvent.this.pl.chestplate.contains(p.getName())) {
              ItemStack chestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
              ItemMeta im = chestplate.getItemMeta();
              im.setDisplayName(ChatColor.translateAlternateColorCodes('&', InventoryclickEvent.this.pl.getConfig().getString("Gear.Leather.Name")));
              chestplate.setItemMeta(im);
              p.getInventory().setChestplate(chestplate);
              Bukkit.getScheduler().cancelTask(task6);
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', InventoryclickEvent.this.fm.getMessages().getString("Messages.RainbowChestplateOff")));
              cancel();
            } else {
              Bukkit.getScheduler().cancelTask(task6);
              cancel();
            }
            return;
          }if (!InventoryclickEvent.this.pl.chestplate.contains(p.getName())) {
            Bukkit.getScheduler().cancelTask(task6);
            cancel();
            return;
          }
        }
      }
      .runTaskTimer(this.pl, 15L, 15L);
    }
  }

  public void updateLeggings(final Player p)
  {
    if (p.getInventory().getLeggings() == null) return;
    if (p.getInventory().getLeggings().getType() != Material.LEATHER_LEGGINGS) return;
    if (p.getInventory().getLeggings().getType() == Material.LEATHER_LEGGINGS) {
      // Same two-task scheme as the helmet, keyed by the leggings list.
      final int task7 = Bukkit.getScheduler().scheduleSyncRepeatingTask(this.pl, new Runnable() {
        public void run() {
          ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS);
          LeatherArmorMeta im = (LeatherArmorMeta)leggings.getItemMeta();

          Random r = new Random();
          Integer color = Integer.valueOf(r.nextInt(10) + 1);
          im.setColor(InventoryclickEvent.this.getColor(color.intValue()));
          im.setDisplayName(ChatColor.translateAlternateColorCodes('&', InventoryclickEvent.this.pl.getConfig().getString("Gear.Leather.Name")));
          leggings.setItemMeta(im);
          p.getInventory().setLeggings(leggings);
        }
      }
      , 0L, 15L);

      new BukkitRunnable() {
        public void run() {
          if (p.getInventory().getLeggings() == null) {
            if (InventoryclickEvent.this.pl.leggings.contains(p.getName())) {
              ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS);
              ItemMeta im = leggings.getItemMeta();
              im.setDisplayName(ChatColor.translateAlternateColorCodes('&', InventoryclickEvent.this.pl.getConfig().getString("Gear.Leather.Name")));
              leggings.setItemMeta(im);
              p.getInventory().setLeggings(leggings);
              Bukkit.getScheduler().cancelTask(task7);
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', InventoryclickEvent.this.fm.getMessages().getString("Messages.RainbowLeggingsOff")));
              cancel();
            } else {
              Bukkit.getScheduler().cancelTask(task7);
              cancel();
            }
            return;
          }if (!InventoryclickEvent.this.pl.leggings.contains(p.getName())) {
            Bukkit.getScheduler().cancelTask(task7);
            cancel();
            return;
          }
        }
      }
      .runTaskTimer(this.pl, 15L, 15L);
    }
  }

  public void updateBoots(final Player p)
  {
    if (p.getInventory().getBoots() == null) return;
    if (p.getInventory().getBoots().getType() != Material.LEATHER_BOOTS) return;
    if (p.getInventory().getBoots().getType() == Material.LEATHER_BOOTS) {
      // Same two-task scheme as the helmet, keyed by the boots list.
      final int task8 = Bukkit.getScheduler().scheduleSyncRepeatingTask(this.pl, new Runnable() {
        public void run() {
          ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
          LeatherArmorMeta im = (LeatherArmorMeta)boots.getItemMeta();

          Random r = new Random();
          Integer color = Integer.valueOf(r.nextInt(10) + 1);
          im.setColor(InventoryclickEvent.this.getColor(color.intValue()));
          im.setDisplayName(ChatColor.translateAlternateColorCodes('&', InventoryclickEvent.this.pl.getConfig().getString("Gear.Leather.Name")));
          boots.setItemMeta(im);
          p.getInventory().setBoots(boots);
        }
      }
      , 0L, 15L);

      new BukkitRunnable() {
        public void run() {
          if (p.getInventory().getBoots() == null) {
            if (InventoryclickEvent.this.pl.boots.contains(p.getName())) {
              ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
              ItemMeta im = boots.getItemMeta();
              im.setDisplayName(ChatColor.translateAlternateColorCodes('&', InventoryclickEvent.this.pl.getConfig().getString("Gear.Leather.Name")));
              boots.setItemMeta(im);
              p.getInventory().setBoots(boots);
              Bukkit.getScheduler().cancelTask(task8);
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', InventoryclickEvent.this.fm.getMessages().getString("Messages.RainbowBootsOff")));
              cancel();
            } else {
              Bukkit.getScheduler().cancelTask(task8);
              cancel();
            }
            return;
          }if (!InventoryclickEvent.this.pl.boots.contains(p.getName())) {
            Bukkit.getScheduler().cancelTask(task8);
            cancel();
            return;
          }
        }
      }
      .runTaskTimer(this.pl, 15L, 15L);
    }
  }

  /**
   * Values 1 to 9 map, in order, to red, orange, yellow, aqua, blue, purple, gray, maroon and
   * silver.
   */
  private Color getColor(int i) {
    Color c = null;
    if (i == 1) {
      c = Color.RED;
    }
    if (i == 2)
      c = Color.ORANGE;
    if (i == 3)
      c = Color.YELLOW;
    if (i == 4)
      c = Color.AQUA;
    if (i == 5)
      c = Color.BLUE;
    if (i == 6)
      c = Color.PURPLE;
    if (i == 7)
      c = Color.GRAY;
    if (i == 8)
      c = Color.MAROON;
    if (i == 9)
      c = Color.SILVER;
    return c;
  }
}
