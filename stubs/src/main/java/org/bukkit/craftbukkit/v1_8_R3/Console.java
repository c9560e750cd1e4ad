// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import me.libraryaddict.disguise.DisguiseAPI;
import me.libraryaddict.disguise.disguisetypes.Disguise;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntities;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntities.CraftItem;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Egg;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.Villager;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

/** The server console: one line per call; each verb brings about what a client or the world would, events and all. */
public final class Console {
    private static final String HELP = "Verbs: join P | quit P | op P | deop P | perm P node true|false|unset | vault P group | colors on|off | P: text | console: command"
            + " | hold P slot | use P [x y z] | click P slot [right|shift] | drag P slot... | close P | inv P | status P | particles P | move P x y z [yaw pitch]"
            + " | block x y z MATERIAL | jump P | shoot P [force] | interact P target | hit P target | damage P CAUSE [amount] | die P | respawn P"
            + " | drop P [all] | pickup P entityId | break P x y z | place P x y z MATERIAL | exit P | egg P | pearl P | spawn TYPE REASON [x y z]"
            + " | hunger P [level] | give P MATERIAL[:data] [amount] | entities | world | weather clear|storm | ping | wait [ticks] | stop";

    private final CraftServer server;
    private boolean stopped;

    public Console(CraftServer server) { this.server = server; }

    public boolean isStopped() { return stopped; }

    private void out(String s) { server.print(s); }
    private static void call(Event e) { org.bukkit.Bukkit.getServer().getPluginManager().callEvent(e); }
    private CraftWorld world() { return server.getWorld(); }

    /** Runs one console line. */
    public void run(String line) {
        if (line == null) return;
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) return;
        try {
            int colon = line.indexOf(": ");
            String first = line.split("\\s+")[0];
            if (colon > 0 && first.endsWith(":") && colon == first.length() - 1) {
                String who = line.substring(0, colon), text = line.substring(colon + 2);
                if (who.equals("console")) {
                    server.dispatchCommand(server.getConsoleSender(), text.startsWith("/") ? text.substring(1) : text);
                } else {
                    CraftPlayer p = player(who);
                    if (p != null) p.chat(text);
                }
                return;
            }
            verb(line.split("\\s+"));
        } catch (NumberFormatException e) {
            out("Bad number in: " + line);
        } catch (IllegalArgumentException e) {
            out("Error: " + e.getMessage());
        } catch (Throwable t) {
            out("Error: " + CraftServer.describe(t));
        }
    }

    private void verb(String[] a) {
        String v = a[0].toLowerCase();
        CraftPlayer p;
        switch (v) {
            case "join":
                need(a, 2);
                if (server.getPlayerExact(a[1]) != null) { out(a[1] + " is already online"); return; }
                CraftPlayer.join(server, a[1]);
                return;
            case "quit": if ((p = player(a, 1)) != null) p.quit(); return;
            case "op": need(a, 2); world().setOp(a[1], true); out("Opped " + a[1]); return;
            case "deop": need(a, 2); world().setOp(a[1], false); out("De-opped " + a[1]); return;
            case "perm":
                need(a, 4);
                if ((p = player(a, 1)) == null) return;
                if (a[3].equalsIgnoreCase("unset")) p.consoleAttachment().unsetPermission(a[2]);
                else p.consoleAttachment().setPermission(a[2], Boolean.parseBoolean(a[3]));
                return;
            case "vault": need(a, 3); server.vaultGroups.put(a[1], a[2]); return;
            case "colors": need(a, 2); server.colors = a[1].equalsIgnoreCase("on"); return;
            case "hold":
                need(a, 3);
                if ((p = player(a, 1)) == null) return;
                int slot = Integer.parseInt(a[2]);
                if (slot < 0 || slot > 8) { out("Hotbar slot must be 0-8"); return; }
                PlayerItemHeldEvent held = new PlayerItemHeldEvent(p, p.getInventory().getHeldItemSlot(), slot);
                call(held);
                if (!held.isCancelled()) p.getInventory().setHeldItemSlot(slot);
                return;
            case "use": use(a); return;
            case "click": click(a); return;
            case "drag": drag(a); return;
            case "close": if ((p = player(a, 1)) != null) p.closeInventory(); return;
            case "inv": if ((p = player(a, 1)) != null) inv(p); return;
            case "status": if ((p = player(a, 1)) != null) status(p); return;
            case "particles": if ((p = player(a, 1)) != null) { out(p.getName() + " " + particleLine(p)); out(p.getName() + " " + effectLine(p)); } return;
            case "move":
                need(a, 5);
                if ((p = player(a, 1)) == null) return;
                Location cur = p.getLocation();
                p.clientMove(new Location(world(), toDouble(a[2]), toDouble(a[3]), toDouble(a[4]),
                        a.length > 5 ? Float.parseFloat(a[5]) : cur.getYaw(), a.length > 6 ? Float.parseFloat(a[6]) : cur.getPitch()));
                return;
            case "block":
                need(a, 5);
                ItemStack bs = stack(a[4]);
                world().setType(toInt(a[1]), toInt(a[2]), toInt(a[3]), bs.getType(), (byte) bs.getDurability());
                return;
            case "jump": jump(a); return;
            case "shoot": shoot(a); return;
            case "interact": interact(a); return;
            case "hit": hit(a); return;
            case "damage":
                need(a, 3);
                if ((p = player(a, 1)) == null) return;
                p.applyDamage(new EntityDamageEvent(p, DamageCause.valueOf(a[2].toUpperCase()), a.length > 3 ? toDouble(a[3]) : 1.0), null);
                return;
            case "die": if ((p = player(a, 1)) != null) p.die(); return;
            case "respawn":
                if ((p = player(a, 1)) == null) return;
                if (!p.isDead()) { out(p.getName() + " is not dead"); return; }
                p.respawn();
                return;
            case "drop": drop(a); return;
            case "pickup":
                need(a, 3);
                if ((p = player(a, 1)) == null) return;
                CraftEntity it = world().getEntityById(toInt(a[2]));
                if (!(it instanceof CraftItem)) { out("No item entity #" + a[2]); return; }
                world().pickup(p, (CraftItem) it);
                return;
            case "break": blockBreak(a); return;
            case "place": blockPlace(a); return;
            case "exit":
                if ((p = player(a, 1)) == null) return;
                if (!p.isInsideVehicle()) { out(p.getName() + " is not riding anything"); return; }
                p.leaveVehicle();
                return;
            case "egg": if ((p = player(a, 1)) != null) p.launchProjectile(Egg.class); return;
            case "pearl": if ((p = player(a, 1)) != null) p.launchProjectile(EnderPearl.class); return;
            case "spawn": spawn(a); return;
            case "hunger":
                if ((p = player(a, 1)) == null) return;
                FoodLevelChangeEvent fe = new FoodLevelChangeEvent(p, a.length > 2 ? toInt(a[2]) : Math.max(0, p.getFoodLevel() - 1));
                call(fe);
                if (!fe.isCancelled()) p.setFoodLevel(fe.getFoodLevel());
                return;
            case "give":
                need(a, 3);
                if ((p = player(a, 1)) == null) return;
                ItemStack g = stack(a[2]);
                g.setAmount(a.length > 3 ? toInt(a[3]) : 1);
                p.getInventory().addItem(g);
                return;
            case "entities": entities(); return;
            case "world":
                CraftWorld w = world();
                out("world: time " + w.getTime() + " (full " + w.getFullTime() + "), storm " + w.hasStorm() + " (changes in " + w.getWeatherDuration()
                        + "), thundering " + w.isThundering() + " (changes in " + w.getThunderDuration() + "), tasks " + server.getScheduler().getPendingTasks().size());
                return;
            case "weather": need(a, 2); world().setStorm(a[1].equalsIgnoreCase("storm")); return;
            case "ping": server.ping(); return;
            case "wait":
                int n = a.length > 1 ? toInt(a[1]) : 1;
                for (int k = 0; k < n; k++) server.tick();
                return;
            case "stop": server.stop(); stopped = true; return;
            default: out(HELP);
        }
    }

    // ---- helpers ----
    private static void need(String[] a, int n) { if (a.length < n) throw new IllegalArgumentException("'" + a[0] + "' needs " + (n - 1) + " argument(s); see 'help'"); }
    private static double toDouble(String s) { return Double.parseDouble(s); }
    private static int toInt(String s) { return Integer.parseInt(s); }
    private CraftPlayer player(String[] a, int idx) { need(a, idx + 1); return player(a[idx]); }
    private CraftPlayer player(String name) {
        CraftPlayer p = (CraftPlayer) server.getPlayerExact(name);
        if (p == null) out("No online player named " + name);
        return p;
    }
    /** A player name or an entity id. */
    private CraftEntity target(String s) {
        CraftEntity e = null;
        if (s.matches("#?\\d+")) e = world().getEntityById(toInt(s.replace("#", "")));
        else e = (CraftEntity) server.getPlayerExact(s);
        if (e == null || e.isDead()) { out("No entity or online player " + s); return null; }
        return e;
    }
    /** MATERIAL or MATERIAL:data (names as matchMaterial takes them, or ids). */
    private static ItemStack stack(String s) {
        String[] parts = s.split(":");
        Material m = Material.matchMaterial(parts[0]);
        if (m == null) throw new IllegalArgumentException("Unknown material " + parts[0]);
        return new ItemStack(m, 1, parts.length > 1 ? Short.parseShort(parts[1]) : 0);
    }
    private static String twoPlaces(double x) { return String.format("%.2f", x); }
    private static String at(Location l) { return twoPlaces(l.getX()) + " " + twoPlaces(l.getY()) + " " + twoPlaces(l.getZ()); }
    private static boolean survival(CraftPlayer p) { return p.getGameMode() == GameMode.SURVIVAL || p.getGameMode() == GameMode.ADVENTURE; }
    private static void consumeHeld(CraftPlayer p) {
        ItemStack h = p.getItemInHand();
        if (h == null || !survival(p)) return;
        if (h.getAmount() <= 1) p.setItemInHand(null); else h.setAmount(h.getAmount() - 1);
    }
    /** slot: MATERIAL[:data] xAmount "display name" */
    public static String describe(ItemStack s) {
        if (s == null) return "empty";
        StringBuilder b = new StringBuilder(s.getType().name());
        if (s.getDurability() != 0) b.append(':').append(s.getDurability());
        b.append(" x").append(s.getAmount());
        if (s.hasItemMeta() && s.getItemMeta().hasDisplayName()) b.append(" \"").append(s.getItemMeta().getDisplayName()).append('"');
        if (!s.getEnchantments().isEmpty()) {
            List<String> es = new ArrayList<String>();
            for (Map.Entry<Enchantment, Integer> e : s.getEnchantments().entrySet()) es.add(e.getKey().getName() + " " + e.getValue());
            b.append(" ").append(es);
        }
        return b.toString();
    }

    // ---- player actions ----
    private void use(String[] a) {
        CraftPlayer p = player(a, 1);
        if (p == null) return;
        ItemStack item = p.getItemInHand();
        Block block = a.length >= 5 ? world().getBlockAt(toInt(a[2]), toInt(a[3]), toInt(a[4])) : null;
        PlayerInteractEvent ev = new PlayerInteractEvent(p, block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, item, block, block == null ? BlockFace.SELF : BlockFace.UP);
        call(ev);
        if (ev.isCancelled() || item == null || p.getItemInHand() != item) return;
        // Only snowballs, eggs and ender pearls are acted on after the event; with any other held
        // item the use ends with the event alone, though in the game many items, such as food,
        // buckets and potions, act on a right click.
        Class<? extends org.bukkit.entity.Projectile> thrown = item.getType() == Material.SNOW_BALL ? Snowball.class
                : item.getType() == Material.EGG ? Egg.class : item.getType() == Material.ENDER_PEARL ? EnderPearl.class : null;
        if (thrown != null) { consumeHeld(p); p.launchProjectile(thrown); }
    }
    private void click(String[] a) {
        need(a, 3);
        CraftPlayer p = player(a, 1);
        if (p == null) return;
        int raw = toInt(a[2]);
        String kind = a.length > 3 ? a[3].toLowerCase() : "left";
        InventoryView view = p.getOpenInventory();
        boolean own = view.getTopInventory().getType() == InventoryType.CRAFTING;
        int size = view.getTopInventory().getSize() + (own ? 40 : 36);
        if (raw < 0 || raw >= size) { out("Slot must be 0-" + (size - 1)); return; }
        SlotType st = own && raw == 0 ? SlotType.RESULT : own && raw < 5 ? SlotType.CRAFTING : own && raw < 9 ? SlotType.ARMOR
                : raw >= view.getTopInventory().getSize() && view.convertSlot(raw) < 9 ? SlotType.QUICKBAR : SlotType.CONTAINER;
        ClickType ct = kind.equals("right") ? ClickType.RIGHT : kind.equals("shift") ? ClickType.SHIFT_LEFT : ClickType.LEFT;
        ItemStack current = view.getItem(raw), cursor = p.getItemOnCursor();
        InventoryAction action = kind.equals("shift") ? (current == null ? InventoryAction.NOTHING : InventoryAction.MOVE_TO_OTHER_INVENTORY)
                : current == null ? (cursor == null ? InventoryAction.NOTHING : InventoryAction.PLACE_ALL)
                : cursor == null ? InventoryAction.PICKUP_ALL : InventoryAction.SWAP_WITH_CURSOR;
        InventoryClickEvent ev = new InventoryClickEvent(view, st, raw, ct, action);
        call(ev);
        if (ev.isCancelled() || p.getOpenInventory() != view || !p.isOnline()) return;
        current = view.getItem(raw);
        cursor = p.getItemOnCursor();
        if (kind.equals("shift")) {
            if (current == null) return;
            // Shift-clicks inside the player's own inventory view do nothing here, whereas the
            // game moves the stack between hotbar, main slots and armor slots.
            if (own) return;
            Inventory other = raw < view.getTopInventory().getSize() ? view.getBottomInventory() : view.getTopInventory();
            Map<Integer, ItemStack> left = other.addItem(current);
            view.setItem(raw, left.isEmpty() ? null : left.get(0));
        } else {
            view.setItem(raw, cursor);
            p.setItemOnCursor(current);
        }
    }
    /** Spreads the cursor stack evenly over the given empty raw slots of the open view (InventoryDragEvent). */
    private void drag(String[] a) {
        need(a, 3);
        CraftPlayer p = player(a, 1);
        if (p == null) return;
        ItemStack cursor = p.getItemOnCursor();
        if (cursor == null) { out(p.getName() + " has nothing on the cursor"); return; }
        InventoryView view = p.getOpenInventory();
        boolean own = view.getTopInventory().getType() == InventoryType.CRAFTING;
        int size = view.getTopInventory().getSize() + (own ? 40 : 36);
        int each = Math.max(1, cursor.getAmount() / (a.length - 2)), left = cursor.getAmount();
        Map<Integer, ItemStack> slots = new HashMap<Integer, ItemStack>();
        for (int k = 2; k < a.length && left > 0; k++) {
            int raw = toInt(a[k]);
            if (raw < 0 || raw >= size) { out("Slot must be 0-" + (size - 1)); return; }
            if (view.getItem(raw) != null) { out("Slot " + raw + " is not empty"); return; }
            ItemStack s = cursor.clone();
            s.setAmount(Math.min(each, left));
            left -= s.getAmount();
            slots.put(raw, s);
        }
        ItemStack rest = null;
        if (left > 0) { rest = cursor.clone(); rest.setAmount(left); }
        InventoryDragEvent ev = new InventoryDragEvent(view, rest, cursor, false, slots);
        call(ev);
        if (ev.isCancelled() || p.getOpenInventory() != view || !p.isOnline()) return;
        for (Map.Entry<Integer, ItemStack> e : slots.entrySet()) view.setItem(e.getKey(), e.getValue());
        p.setItemOnCursor(ev.getCursor());
    }
    private void jump(String[] a) {
        CraftPlayer p = player(a, 1);
        if (p == null) return;
        if (p.getGameMode() == GameMode.SPECTATOR) return;
        if (p.getAllowFlight()) {
            boolean fly = !p.isFlying();
            PlayerToggleFlightEvent ev = new PlayerToggleFlightEvent(p, fly);
            call(ev);
            if (!ev.isCancelled() && p.getAllowFlight()) p.setFlying(fly);
        } else if (p.isOnGround() || world().isSolid(p.getLocation().getX(), p.getLocation().getY() - 0.01, p.getLocation().getZ())) {
            p.setVelocity(p.getVelocity().setY(0.42));
        }
    }
    private void shoot(String[] a) {
        CraftPlayer p = player(a, 1);
        if (p == null) return;
        ItemStack bow = p.getItemInHand();
        if (bow == null || bow.getType() != Material.BOW) { out(p.getName() + " is not holding a bow"); return; }
        boolean infinite = p.getGameMode() == GameMode.CREATIVE || bow.containsEnchantment(Enchantment.ARROW_INFINITE);
        int arrowSlot = p.getInventory().first(Material.ARROW);
        if (!infinite && arrowSlot < 0) { out(p.getName() + " has no arrows"); return; }
        float force = a.length > 2 ? Float.parseFloat(a[2]) : 1.0f;
        Location eye = p.getEyeLocation();
        CraftEntity arrow = CraftEntities.create(world(), EntityType.ARROW, eye);
        ((Arrow) arrow).setShooter(p);
        ((Arrow) arrow).setCritical(force >= 1.0f);
        arrow.setVelocity(eye.getDirection().multiply(force * 3.0));
        EntityShootBowEvent ev = new EntityShootBowEvent(p, bow, (Arrow) arrow, force);
        call(ev);
        if (ev.isCancelled()) { arrow.remove(); return; }
        if (!infinite) {
            ItemStack s = p.getInventory().getItem(arrowSlot);
            if (s != null) { if (s.getAmount() <= 1) p.getInventory().setItem(arrowSlot, null); else s.setAmount(s.getAmount() - 1); }
        }
        Entity proj = ev.getProjectile();
        if (proj == arrow) world().addProjectile(arrow);
        else if (proj instanceof CraftEntity && !proj.isDead()) world().addEntity((CraftEntity) proj);
    }
    private void interact(String[] a) {
        need(a, 3);
        CraftPlayer p = player(a, 1);
        if (p == null) return;
        CraftEntity t = target(a[2]);
        if (t == null) return;
        PlayerInteractEntityEvent ev = new PlayerInteractEntityEvent(p, t);
        call(ev);
        if (ev.isCancelled() || t.isDead()) return;
        if (t instanceof Villager) {
            p.openInventory(new org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory(null, 3, "Villager", InventoryType.MERCHANT));
        } else if ((t instanceof Horse && ((Horse) t).isTamed() || t instanceof Pig && ((Pig) t).hasSaddle()) && t.getPassenger() == null && !p.isSneaking()) {
            t.setPassenger(p);
        }
    }
    private void hit(String[] a) {
        need(a, 3);
        CraftPlayer p = player(a, 1);
        if (p == null) return;
        CraftEntity t = target(a[2]);
        if (t == null) return;
        if (!(t instanceof CraftLivingEntity)) { out(t.getType() + " #" + t.getEntityId() + " cannot be hit"); return; }
        ItemStack h = p.getItemInHand();
        double dmg = 1;
        // Damage comes from the held sword type alone; the extra damage the game adds for
        // Sharpness, critical falling hits or Strength is not counted.
        if (h != null) switch (h.getType()) {
            case WOOD_SWORD: case GOLD_SWORD: dmg = 5; break;
            case STONE_SWORD: dmg = 6; break;
            case IRON_SWORD: dmg = 7; break;
            case DIAMOND_SWORD: dmg = 8; break;
            default: break;
        }
        ((CraftLivingEntity) t).applyDamage(new EntityDamageByEntityEvent(p, t, DamageCause.ENTITY_ATTACK, dmg), p);
    }
    private void drop(String[] a) {
        CraftPlayer p = player(a, 1);
        if (p == null) return;
        ItemStack h = p.getItemInHand();
        if (h == null) return;
        boolean all = a.length > 2 && a[2].equalsIgnoreCase("all");
        ItemStack dropped = h.clone();
        dropped.setAmount(all ? h.getAmount() : 1);
        ItemStack before = h.clone();
        if (all || h.getAmount() <= 1) p.setItemInHand(null); else h.setAmount(h.getAmount() - 1);
        Location eye = p.getEyeLocation().subtract(0, 0.3, 0);
        CraftItem item = (CraftItem) world().dropItem(eye, dropped);
        item.setPickupDelay(40);
        // The throw is fixed at 0.3 along the look direction plus 0.1 upward, with none of the
        // random spread the game gives a dropped item.
        item.setVelocity(eye.getDirection().multiply(0.3).add(new org.bukkit.util.Vector(0, 0.1, 0)));
        PlayerDropItemEvent ev = new PlayerDropItemEvent(p, item);
        call(ev);
        if (ev.isCancelled()) {
            item.remove();
            p.setItemInHand(before);
        }
    }
    private void blockBreak(String[] a) {
        need(a, 5);
        CraftPlayer p = player(a, 1);
        if (p == null) return;
        Block b = world().getBlockAt(toInt(a[2]), toInt(a[3]), toInt(a[4]));
        if (b.getType() == Material.AIR) { out("No block at " + a[2] + " " + a[3] + " " + a[4]); return; }
        BlockBreakEvent ev = new BlockBreakEvent(b, p);
        call(ev);
        // The block just becomes air: no items drop, no tool wears and no experience is given,
        // unlike a survival break in the game.
        if (!ev.isCancelled()) b.setType(Material.AIR);
    }
    private void blockPlace(String[] a) {
        need(a, 6);
        CraftPlayer p = player(a, 1);
        if (p == null) return;
        ItemStack s = stack(a[5]);
        if (!s.getType().isBlock()) { out(s.getType() + " is not a block"); return; }
        Block b = world().getBlockAt(toInt(a[2]), toInt(a[3]), toInt(a[4]));
        BlockState replaced = b.getState();
        // The block is set from the named material whatever the player holds, and one item leaves
        // the hand only when it holds that material, so a placement can happen with an empty or
        // different hand, which the game does not allow.
        world().setType(b.getX(), b.getY(), b.getZ(), s.getType(), (byte) s.getDurability());
        ItemStack hand = p.getItemInHand();
        BlockPlaceEvent ev = new BlockPlaceEvent(b, replaced, b.getRelative(BlockFace.DOWN), hand != null ? hand : s, p, true);
        call(ev);
        if (ev.isCancelled() || !ev.canBuild()) { replaced.update(true); return; }
        if (hand != null && hand.getType() == s.getType()) consumeHeld(p);
    }
    private void spawn(String[] a) {
        need(a, 3);
        EntityType type = EntityType.valueOf(a[1].toUpperCase());
        SpawnReason reason = SpawnReason.valueOf(a[2].toUpperCase());
        Location l = a.length >= 6 ? new Location(world(), toDouble(a[3]), toDouble(a[4]), toDouble(a[5])) : world().getSpawnLocation();
        if (!type.isAlive() || type == EntityType.PLAYER) { out(type + " is not a creature"); return; }
        CraftEntity e = CraftEntities.create(world(), type, l);
        if (world().addCreature(e, reason)) out("spawned " + type + " #" + e.getEntityId() + " at " + at(l));
        else out("spawn of " + type + " cancelled");
    }

    // ---- read-outs ----
    private void inv(CraftPlayer p) {
        InventoryView view = p.getOpenInventory();
        if (p.hasWindowOpen()) {
            Inventory top = view.getTopInventory();
            out(p.getName() + " open \"" + top.getTitle() + "\" (" + top.getSize() + " slots):");
            for (int s = 0; s < top.getSize(); s++) if (top.getItem(s) != null) out("  " + s + ": " + describe(top.getItem(s)));
        }
        PlayerInventory inv = p.getInventory();
        out(p.getName() + " inventory (held slot " + inv.getHeldItemSlot() + "):");
        for (int s = 0; s < inv.getSize(); s++) if (inv.getItem(s) != null) out("  " + s + ": " + describe(inv.getItem(s)));
        String[] names = {"boots", "leggings", "chestplate", "helmet"};
        ItemStack[] armor = inv.getArmorContents();
        for (int k = 3; k >= 0; k--) if (armor[k] != null) out("  " + names[k] + ": " + describe(armor[k]));
        if (p.getItemOnCursor() != null) out("  cursor: " + describe(p.getItemOnCursor()));
    }
    private String particleLine(CraftPlayer p) {
        String s = "particles: " + counts(p.particles);
        p.particles.clear();
        return s;
    }
    private String effectLine(CraftPlayer p) {
        String s = "effects: " + counts(p.effectsSeen);
        p.effectsSeen.clear();
        return s;
    }
    private static String counts(Map<String, Integer> m) {
        if (m.isEmpty()) return "none";
        List<String> l = new ArrayList<String>();
        for (Map.Entry<String, Integer> e : m.entrySet()) l.add(e.getKey() + " x" + e.getValue());
        return String.join(", ", l);
    }
    private static String name(Entity e) {
        if (e == null) return "none";
        return e instanceof CraftPlayer ? e.getName() : e.getType() + " #" + e.getEntityId();
    }
    private void status(CraftPlayer p) {
        Location l = p.getLocation();
        String n = p.getName();
        out(n + " status:");
        out("  location: " + l.getWorld().getName() + " " + at(l) + " yaw " + String.format("%.1f", l.getYaw()) + " pitch " + String.format("%.1f", l.getPitch()));
        out("  gamemode: " + p.getGameMode() + ", allow flight: " + p.getAllowFlight() + ", flying: " + p.isFlying() + ", op: " + p.isOp());
        out("  velocity: " + at(p.getVelocity().toLocation(world())));
        out("  health: " + p.getHealth() + "/" + p.getMaxHealth() + ", food: " + p.getFoodLevel() + ", level: " + p.getLevel() + ", exp: " + twoPlaces(p.getExp())
                + ", dead: " + p.isDead() + ", walk speed: " + p.getWalkSpeed() + ", fly speed: " + p.getFlySpeed());
        List<String> pe = new ArrayList<String>();
        for (PotionEffect e : p.getActivePotionEffects())
            pe.add(e.getType().getName() + " " + e.getAmplifier() + " (" + (e.getDuration() > 1000000 ? "infinite" : e.getDuration() + "t") + ")");
        out("  potion effects: " + (pe.isEmpty() ? "none" : String.join(", ", pe)));
        out("  vehicle: " + name(p.getVehicle()) + ", passenger: " + name(p.getPassenger()));
        List<String> hidden = p.getHiddenNames();
        out("  hidden players: " + (hidden.isEmpty() ? "none" : String.join(", ", hidden)));
        Disguise dis = DisguiseAPI.getDisguise(p);
        out("  disguise: " + (dis == null ? "none" : dis.toString()));
        List<String> side = p.getScoreboard() instanceof CraftScoreboard ? ((CraftScoreboard) p.getScoreboard()).sidebarLines() : null;
        out("  sidebar: " + (side == null ? "none" : "\"" + side.get(0) + "\"" + (side.size() > 1 ? " | " + String.join(" | ", side.subList(1, side.size())) : "")));
        out("  tab: " + (p.tabHeader == null && p.tabFooter == null ? "none" : "header \"" + p.tabHeader + "\" footer \"" + p.tabFooter + "\""));
        out("  " + particleLine(p));
        out("  " + effectLine(p));
        out("  open inventory: " + (p.hasWindowOpen() ? "\"" + p.getOpenInventory().getTitle() + "\"" : "none"));
        out("  names: display \"" + p.getDisplayName() + "\", list \"" + p.getPlayerListName() + "\"" + (p.getCustomName() != null ? ", custom \"" + p.getCustomName() + "\"" : ""));
    }
    private void entities() {
        List<CraftEntity> list = new ArrayList<CraftEntity>();
        for (CraftEntity e : world().getCraftEntities()) if (!e.isDead()) list.add(e);
        out("entities: " + list.size());
        for (CraftEntity e : list) {
            StringBuilder b = new StringBuilder("  #" + e.getEntityId() + " " + e.getType());
            if (e instanceof CraftPlayer) b.append(' ').append(e.getName());
            if (e instanceof CraftItem) b.append(' ').append(describe(((CraftItem) e).getItemStack()));
            b.append(" at ").append(at(e.getLocation()));
            if (e.getCustomName() != null) b.append(" name \"").append(e.getCustomName()).append('"');
            if (e.getPassenger() != null) b.append(" passenger ").append(name(e.getPassenger()));
            if (e.getVehicle() != null) b.append(" riding ").append(name(e.getVehicle()));
            if (DisguiseAPI.isDisguised(e) && !(e instanceof CraftPlayer)) b.append(" disguised ").append(DisguiseAPI.getDisguise(e));
            out(b.toString());
        }
    }

    /** Args: [--dir DIR] [--no-libs] [--no-protocol] [--vault]; reads console lines from standard input until "stop" or its end. */
    public static void main(String[] args) throws Exception {
        String dir = "run";
        boolean libs = true, protocol = true, vault = false;
        for (int k = 0; k < args.length; k++) {
            if (args[k].equals("--dir") && k + 1 < args.length) dir = args[++k];
            else if (args[k].equals("--no-libs")) libs = false;
            else if (args[k].equals("--no-protocol")) protocol = false;
            else if (args[k].equals("--vault")) vault = true;
        }
        CraftServer server = new CraftServer(new File(dir), System.out);
        server.start(libs, protocol, vault);
        Console console = new Console(server);
        boolean echo = System.console() == null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!console.isStopped() && !server.isStopped() && (line = in.readLine()) != null) {
            if (echo && !line.trim().isEmpty()) server.print("> " + line.trim());
            console.run(line);
        }
        server.stop();
    }
}
