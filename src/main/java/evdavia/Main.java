/*
 * The plugin's entry point: it prepares its files and config, stops if LibsDisguises or
 * ProtocolLib is not enabled, then registers its listeners and commands and starts its repeating
 * tasks. Players already online get the hub state, a tab-list task is picked from the server's
 * package version, and every online player is paid credits once a minute. The public lists and
 * maps below are state that code holding this instance can read and change, and the static pl
 * gives other classes the same instance. onDisable removes living pets and mounts and undisguises
 * everyone.
 */
package evdavia;

import java.util.ArrayList;
import java.util.HashMap;

import me.libraryaddict.disguise.DisguiseAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Scoreboard;

import evdavia.commands.BroadcastCommand;
import evdavia.commands.BuildCommand;
import evdavia.commands.ClearchatCommand;
import evdavia.commands.CreditsCommand;
import evdavia.commands.FlyCommand;
import evdavia.commands.GamemodeCommands;
import evdavia.commands.GroupCommand;
import evdavia.commands.HelpmeCommand;
import evdavia.commands.HubCommand;
import evdavia.commands.MessageCommand;
import evdavia.commands.PlayerCommand;
import evdavia.commands.RemovehubCommand;
import evdavia.commands.SethubCommand;
import evdavia.commands.StaffchatCommand;
import evdavia.commands.TpCommand;
import evdavia.commands.TphereCommand;
import evdavia.commands.UpdatecheckCommand;
import evdavia.commands.VanishCommand;
import evdavia.events.ArrowlandEvents;
import evdavia.events.BowparticleEvent;
import evdavia.events.ChatEvents;
import evdavia.events.CommandblockEvent;
import evdavia.events.EnderpearlEvent;
import evdavia.events.HorseEvent;
import evdavia.events.InventoryclickEvent;
import evdavia.events.JoinEvents;
import evdavia.events.MoveEvents;
import evdavia.events.QuitEvent;
import evdavia.events.RightclickEvent;
import evdavia.events.RightclickPet;
import evdavia.events.RightclickVillager;
import evdavia.events.SmallEvents;
import evdavia.events.SnowballEvents;
import evdavia.events.StackerEvents;
import evdavia.events.ToggleflyEvent;
import evdavia.events.UnknowncommandEvent;
import evdavia.extra.Tab;
import evdavia.extra.Tab2;
import evdavia.extra.Tab3;
import evdavia.managers.CreditsManager;
import evdavia.managers.FileManager;
import evdavia.managers.PlayerManager;
import evdavia.managers.UpdateManager;
import evdavia.utils.AutoBroadcaster;
import evdavia.utils.CustomItemBuilder;
import evdavia.utils.ParticleEffect;
import evdavia.utils.ScoreboardBuilder;
import evdavia.utils.SnowBuilder;

/**
 * All fields are set when the plugin object is built, before onEnable runs; the item, scoreboard
 * and snow builders receive this instance at that point.
 */
public class Main extends JavaPlugin {
	
	CreditsManager cm = new CreditsManager();
	/**
	 * A shared FileManager instance, not a new one; onEnable calls setup(this) on it before any
	 * message or credits lookup here.
	 */
	FileManager fm = FileManager.getInstance();
	CustomItemBuilder cib = new CustomItemBuilder(this);
	ScoreboardBuilder sb = new ScoreboardBuilder(this);
	SnowBuilder snowb = new SnowBuilder(this);
	
	public int pvpCountdown;
	public int i2;
	
	/**
	 * Stays null unless Vault is enabled and registers a Permission provider, so any reader must
	 * check for null.
	 */
	public net.milkbowl.vault.permission.Permission perms = null;
	
	/**
	 * These collections are created once per plugin instance and are not cleared anywhere in this
	 * class.
	 */
	public ArrayList<Item> melonSlices = new ArrayList();
	public ArrayList<Item> launchedMelons = new ArrayList();
	public ArrayList<Player> melonlauncher = new ArrayList();
	
	public ArrayList<Projectile> arrows = new ArrayList();
	
	/**
	 * The B-prefixed lists hold strings, where most of the later lists hold Player objects.
	 */
	public ArrayList<String> BEnder = new ArrayList();
	public ArrayList<String> BLove = new ArrayList();
	public ArrayList<String> BHappyVillager = new ArrayList();
	public ArrayList<String> BCloud = new ArrayList();
	public ArrayList<String> BCrit = new ArrayList();
	public ArrayList<String> BFlame = new ArrayList();
	public ArrayList<String> BEnchantmentTable = new ArrayList();
	public ArrayList<String> BLava = new ArrayList();
	public ArrayList<String> BPortal = new ArrayList();
	public ArrayList<String> BSmoke = new ArrayList();
	
	public ArrayList<Player> fly = new ArrayList();
	
	/**
	 * A HashMap, so each player maps to at most one effect; putting a new one replaces the old.
	 */
	public HashMap<Player, ParticleEffect> particle = new HashMap();
	
	public ArrayList<Player> BloodHelix = new ArrayList();
	public ArrayList<Player> Cloud = new ArrayList();
	public ArrayList<Player> HeartAura = new ArrayList();
	public ArrayList<Player> HumanTorch = new ArrayList();
	public ArrayList<Player> Footstep = new ArrayList();
	
	public ArrayList<String> spy = new ArrayList();
	public ArrayList<String> staffchat = new ArrayList();
	public ArrayList<String> helmet = new ArrayList();
	public ArrayList<String> chestplate = new ArrayList();
	public ArrayList<String> leggings = new ArrayList();
	public ArrayList<String> boots = new ArrayList();
	public ArrayList<Player> shooters = new ArrayList();
	public ArrayList<Player> tnt = new ArrayList();
	public ArrayList<Projectile> snowballs = new ArrayList();
	
	public ArrayList<Player> muted = new ArrayList();
	public ArrayList<Player> advertising = new ArrayList();
	
	/**
	 * One entity per owner; onDisable removes each one that is non-null and not dead.
	 */
	public HashMap<Player, Entity> pet = new HashMap();
	public ArrayList<Player> petname = new ArrayList();
	public ArrayList<Player> speed = new ArrayList();
	public ArrayList<Player> jump = new ArrayList();
	
	public HashMap<Player, Entity> mount = new HashMap();
	
	public ArrayList<Player> vanish = new ArrayList();
	public ArrayList<Player> hidingAll = new ArrayList();
	
	public ArrayList<Player> snowballgun = new ArrayList();
	public ArrayList<Player> kittycannon = new ArrayList();
	
	/**
	 * hubState adds a player each time it runs without checking, so an ArrayList entry can appear
	 * more than once for the same player.
	 */
	public ArrayList<Player> realplayer = new ArrayList();
	
	public ArrayList<Player> pvp = new ArrayList();
	
	public HashMap<Player, Scoreboard> scoreboard = new HashMap();
	
	public ArrayList<Player> explosivebow = new ArrayList();

    /**
     * Set at the first step of onEnable, so it is null before the plugin is enabled.
     */
    public static Plugin pl;
    
	public void onEnable() {
		pl = this;
		
		// Runs first because the dependency checks below read their console messages from
		// fm.getMessages().
		fm.setup(this);
		
		// Registering the outgoing BungeeCord channel lets this plugin send plugin messages on
		// that channel.
		getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		
		// saveDefaultConfig writes the bundled config only when no file exists, and reloadConfig
		// then reads the file from disk, so values edited on disk are kept.
		saveDefaultConfig();
		reloadConfig();
		
		// Only the first missing dependency is reported, and returning here means no listener,
		// command or timer is ever set up.
		if (!Bukkit.getPluginManager().isPluginEnabled("LibsDisguises")) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoLibs")));
			Bukkit.getPluginManager().disablePlugin(this);
			return;
		}
		if (!Bukkit.getPluginManager().isPluginEnabled("ProtocolLib")) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoProtocol")));	
			Bukkit.getPluginManager().disablePlugin(this);
			return;
		}
		
		loadEvents();
		loadCommands();
		
		updateCheckAndBroadcast();
		
		noRainAndAutoDay();
		
		sb.onEnableLoop();
		
		// Sparks at the stored hub.
		snowb.buildSnow();
		
		// The label lets the inner world loop jump straight to the next player; a plain continue
		// would only move on to the next world name.
		players: for (Player all : Bukkit.getOnlinePlayers()) {
			// a player standing in a disabled world is left as they are
			for (String worlds : pl.getConfig().getStringList("DisabledWorlds")) {
				if (all.getWorld().getName().equals(worlds)) {
					continue players;
				}
			}
			
			// The rest of the hub state is in hubState.
			hubState(all);
		}
		
		// Unlike the loop above, this one covers players in disabled worlds too, so each online
		// player loses speed and jump.
		for (Player all : Bukkit.getOnlinePlayers()) {
			all.removePotionEffect(PotionEffectType.SPEED);
			all.removePotionEffect(PotionEffectType.JUMP);
		}
		
		if (getConfig().getBoolean("Settings.Tablist")) {
			if (getConfig().getBoolean("Settings.Tablist") == true) {
				// NMS package version, e.g. v1_8_R3
				String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
			    
			    // For a package name such as org.bukkit.craftbukkit.v1_8_R3, splitting on dots
			    // gives org, bukkit, craftbukkit, v1_8_R3, and index 3 is v1_8_R3, which selects
			    // Tab3. v1_9_R2 selects Tab, v1_8_R2 selects Tab2, v1_8_R3 through v1_8_R8 select
			    // Tab3, and any other version starts no tab task.
			    if (version.startsWith("v1_9_R2")) {
			    	Tab.repeatingTab();
			    }
			    else if (version.startsWith("v1_8_R2")) {
			    	Tab2.repeatingTab();
			    }
			    else if (version.startsWith("v1_8_R3")) {
			    	Tab3.repeatingTab();
			    }
			    else if (version.startsWith("v1_8_R4")) {
			    	Tab3.repeatingTab();
			    }
			    else if (version.startsWith("v1_8_R5")) {
			    	Tab3.repeatingTab();
			    }
			    else if (version.startsWith("v1_8_R6")) {
			    	Tab3.repeatingTab();
			    }
			    else if (version.startsWith("v1_8_R7")) {
			    	Tab3.repeatingTab();
			    }
			    else if (version.startsWith("v1_8_R8")) {
			    	Tab3.repeatingTab();
			    }
			}
		}
		
		// Starts after 200 ticks and repeats every 1200 ticks; at 20 ticks per second that is a 10
		// s delay, then once a minute. Each online player gets "Mysterious.Salary" credits, and
		// the credits file is saved for each player (addBalance saves it too), not once per run.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			public void run() {
			// With nobody online the run ends at once, so nothing is read or saved.
			if (Bukkit.getOnlinePlayers().size() == 0) {
				return;
			}
			  for (Player all : Bukkit.getOnlinePlayers()) {
				  
				  // Bukkit's getInt returns 0 for a missing key, so an absent Mysterious.Salary
				  // adds nothing.
				  cm.addBalance(all, getConfig().getInt("Mysterious.Salary"));
				  fm.saveCredits();
			  }
			}
			}, 200L, 1200L);
		
		// The boolean from setupPermissions is not used; when it fails, perms is left null.
		if (Bukkit.getPluginManager().isPluginEnabled("Vault")) {
			setupPermissions();
		}
	}
	
	/**
	 * The hub state onEnable gives each online player and JoinEvents gives each joiner:
	 * undisguised, recorded in realplayer, inventory and armour emptied, the configured join items
	 * placed, player data created and a credits entry at 0. The disabled-world check is left to
	 * the caller. Returns false, skipping the credits entry, when Settings.PermissionsManager is
	 * off.
	 */
	public boolean hubState(Player all) {
		// Undisguising happens only for disguised players, so others are not touched by the
		// disguise library.
		if (DisguiseAPI.isDisguised(all)) {
			DisguiseAPI.undisguiseToAll(all);
		}
		realplayer.add(all);
	  
		all.getInventory().clear();
	  
		all.getInventory().setHelmet(null);
		all.getInventory().setChestplate(null);
		all.getInventory().setLeggings(null);
		all.getInventory().setBoots(null);
	  
		if (getConfig().getBoolean("Settings.Cosmetics")) {
			// Config slots count from 1 and inventory indexes from 0, so Slot 1 becomes index 0
			// and Slot 9 becomes index 8. Items are placed in this order, so when two items share
			// a slot the later one wins, and Arrow, placed last, overwrites any of the others.
			all.getInventory().setItem(getConfig().getInt("JoinItems.Cosmetics.Slot") -1, this.cib.Cosmetics());
		}
		else if (!getConfig().getBoolean("Settings.Cosmetics")) {}
	  
		if (getConfig().getBoolean("Settings.ServerSelector")) {
			all.getInventory().setItem(getConfig().getInt("JoinItems.ServerSelector.Slot") -1, this.cib.ServerSelector());
		}
		else if (!getConfig().getBoolean("Settings.ServerSelector")) {}
	  
		if (getConfig().getBoolean("Settings.TeleportBow")) {
			all.getInventory().setItem(getConfig().getInt("JoinItems.TeleportBow.Slot") -1, this.cib.TeleportBow());
		}
		else if (!getConfig().getBoolean("Settings.TeleportBow")) {}
	  
		if (getConfig().getBoolean("Settings.PlayerVanish")) {
			all.getInventory().setItem(getConfig().getInt("JoinItems.PlayerVanish.Slot") -1, this.cib.PlayerVanish());
		}
		else if (!getConfig().getBoolean("Settings.PlayerVanish")){}
	  
		if (getConfig().getBoolean("Settings.Settings")) {
			all.getInventory().setItem(getConfig().getInt("JoinItems.Settings.Slot") -1, this.cib.Settings());
		}
		else if (!getConfig().getBoolean("Settings.Settings")) {}
	  
		if (getConfig().getBoolean("Settings.Arrow")) {
			all.getInventory().setItem(getConfig().getInt("JoinItems.Arrow.Slot") -1, this.cib.Arrow());
		}
		else if (!getConfig().getBoolean("Settings.Arrow")) {}
	  
		// When this setting is off the method returns before the credits block, so that player
		// gets no credits entry here.
		if (getConfig().getBoolean("Settings.PermissionsManager")) {
			PlayerManager.createPlayerData(all);
		}
		else if (!getConfig().getBoolean("Settings.PermissionsManager")) {
			return false;
		}
	  
		// A player gets 0 only when the credits file exists and has no entry under their name; an
		// existing balance is never reset, and entries are keyed by name rather than by UUID.
		if (fm.cfile.exists()) {
			if (!fm.getCredits().contains("Players." + all.getName())) {
				fm.getCredits().set("Players." + all.getName(), 0);
				fm.saveCredits();
			}
		}
		return true;
	}
	
	/**
	 * Returns true only when Vault has a registered Permission service and its provider is
	 * non-null; in both failing cases perms ends up null.
	 */
	private boolean setupPermissions() {
		RegisteredServiceProvider<net.milkbowl.vault.permission.Permission> rsp = getServer().getServicesManager().getRegistration(net.milkbowl.vault.permission.Permission.class);
		if (rsp == null) {
			return false;
		}
		perms = rsp.getProvider();
		if (perms != null) {
		    return true;
		}
		return false;
	}
	
	/**
	 * Pets and mounts are removed before undisguising, and null or dead entries are skipped so
	 * only living entities are removed.
	 */
	public void onDisable() {
		for (Player p : pet.keySet()) {
			if (pet.get(p) != null) {
				if (!pet.get(p).isDead()) {
					pet.get(p).remove();
				}
			}
		}
		for (Player p : mount.keySet()) {
			if (mount.get(p) != null) {
				if (!mount.get(p).isDead()) {
					mount.get(p).remove();
				}
			}
		}
		for (Player all : Bukkit.getOnlinePlayers()) {
			DisguiseAPI.undisguiseToAll(all);
		}
	}
  
	/**
	 * Only the entity is removed; the owner's entry stays in the pet map.
	 */
	public void killPet(Player owner) {
		pet.get(owner).remove();
	}
  
	/**
	 * Goes through every owner in the map and removes each pet entity, keeping the map entries.
	 */
	void killallPets() {
		for (Player p : pet.keySet()) {
			pet.get(p).remove();
		}
	}
	
	/**
	 * Only the entity is removed; the owner's entry stays in the mount map.
	 */
	public void killMount(Player owner) {
		mount.get(owner).remove();
	}
  
	void killallMounts() {
		for (Player p : mount.keySet()) {
			mount.get(p).remove();  
		}
	}
	
	/**
	 * Each step runs only when its setting is true, and the update check reports to the console.
	 */
	void updateCheckAndBroadcast() {
		if (getConfig().getBoolean("Settings.UpdateCheck")) {
			UpdateManager.checkUpdate(Bukkit.getConsoleSender(), true);
		}
		if (getConfig().getBoolean("Settings.AutoBroadcast")) {
			AutoBroadcaster.Broadcast(this);	
		}
	}
	
	/**
	 * Both timers start at enable, whoever is online. Each run acts on the worlds of the players
	 * online then; a player in a disabled world is left out.
	 */
	void noRainAndAutoDay() {
		if (getConfig().getBoolean("Settings.NoRain")) {
			// Every tick zeroes each online player's world weather and thunder durations.
			new BukkitRunnable() {
				public void run() {
					for (Player all : Bukkit.getOnlinePlayers()) {
						// The disabled-world list is fetched from the config for each player on
						// every tick, so a list changed by reloadConfig applies from the next
						// tick.
						if (!getConfig().getStringList("DisabledWorlds").contains(all.getWorld().getName())) {
							all.getWorld().setWeatherDuration(0);
							all.getWorld().setThunderDuration(0);
						}
					}
				}
			}.runTaskTimer(this, 0L, 1L);
		}
		if (getConfig().getBoolean("Settings.AutoDay")) {
			// Every tick pins each online player's world to time 600.
			new BukkitRunnable() {
				public void run() {
					for (Player all : Bukkit.getOnlinePlayers()) {
						if (!getConfig().getStringList("DisabledWorlds").contains(all.getWorld().getName())) {
							all.getWorld().setTime(600L);
						}
					}
				}
			}.runTaskTimer(this, 0L, 1L);
		}
	}
  
	/**
	 * Every listener except RightclickVillager is built with this instance, and each registration
	 * is tied to this plugin.
	 */
	void loadEvents() {
		PluginManager pm = getServer().getPluginManager();
	    pm.registerEvents(new JoinEvents(this), this);
	    pm.registerEvents(new UnknowncommandEvent(this), this);
	    pm.registerEvents(new CommandblockEvent(this), this);
	    pm.registerEvents(new RightclickEvent(this), this);
	    pm.registerEvents(new QuitEvent(this), this);
	    pm.registerEvents(new SmallEvents(this), this);
	    pm.registerEvents(new InventoryclickEvent(this), this);
	    pm.registerEvents(new ArrowlandEvents(this), this);
	    pm.registerEvents(new ChatEvents(this), this);
	    pm.registerEvents(new UnknowncommandEvent(this), this);
	    pm.registerEvents(new MoveEvents(this), this);
	    pm.registerEvents(new ToggleflyEvent(this), this);
	    pm.registerEvents(new BowparticleEvent(this), this);
	    pm.registerEvents(new SnowballEvents(this), this);
	    pm.registerEvents(new EnderpearlEvent(this), this);
	    pm.registerEvents(new StackerEvents(this), this);
	    pm.registerEvents(new HorseEvent(this), this);
	    pm.registerEvents(new RightclickVillager(), this);
	    pm.registerEvents(new RightclickPet(this), this);
	}
  
	/**
	 * Each name must be declared in plugin.yml, because Bukkit's getCommand returns null for an
	 * undeclared command. gm, gms, gmc, gma and gmspec each get their own GamemodeCommands
	 * instance.
	 */
	void loadCommands() {
		getCommand("fly").setExecutor(new FlyCommand(this));
		getCommand("gm").setExecutor(new GamemodeCommands());
		getCommand("gms").setExecutor(new GamemodeCommands());
		getCommand("gmc").setExecutor(new GamemodeCommands());
		getCommand("gma").setExecutor(new GamemodeCommands());
		getCommand("gmspec").setExecutor(new GamemodeCommands());
		getCommand("helpme").setExecutor(new HelpmeCommand(this));
		getCommand("hub").setExecutor(new HubCommand(this));
		getCommand("sethub").setExecutor(new SethubCommand());
		getCommand("tp").setExecutor(new TpCommand());
		getCommand("tphere").setExecutor(new TphereCommand());
		getCommand("hub").setExecutor(new HubCommand(this));
		getCommand("msg").setExecutor(new MessageCommand());
		getCommand("staffchat").setExecutor(new StaffchatCommand(this));
		getCommand("group").setExecutor(new GroupCommand(this));
		getCommand("player").setExecutor(new PlayerCommand(this));
		getCommand("removehub").setExecutor(new RemovehubCommand());
		getCommand("updatecheck").setExecutor(new UpdatecheckCommand(this));
		getCommand("vanish").setExecutor(new VanishCommand(this));
		getCommand("broadcast").setExecutor(new BroadcastCommand());
		getCommand("clearchat").setExecutor(new ClearchatCommand());
		getCommand("credits").setExecutor(new CreditsCommand());
		getCommand("build").setExecutor(new BuildCommand());
	}
}
