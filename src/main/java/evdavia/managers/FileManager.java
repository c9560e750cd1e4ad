/*
 * Keeps eight YAML data files from the plugin's data folder as in-memory configurations behind one
 * shared instance. setup builds each File and loads it. For any file still absent, it writes a
 * header and default values into that loaded object and saves it, so the getters hand out the same
 * objects that now hold those defaults. groups.yml and players.yml are only written when the main
 * config's Settings.PermissionsManager flag is true, but all eight are loaded either way. After
 * setup, callers read and change a configuration through its getter, write it back with the
 * matching save method, and replace it from disk with the matching reload method. setup must run
 * first, since every configuration and File field stays null until then.
 */
package evdavia.managers;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

import evdavia.Main;

public class FileManager {
	
	/**
	 * Created when the class is initialised, so getInstance returns this object from the first
	 * call on, even before setup has filled its fields.
	 */
	static FileManager instance = new FileManager();
	
	/**
	 * Every caller that goes through this method shares one set of configurations, so a change
	 * made through one getter is seen by all other callers until a reload swaps that object out.
	 */
	public static FileManager getInstance() {
		return instance;
	}
	
	/**
	 * Each configuration field below is paired with the File declared after it. setup fills both,
	 * and the save and reload methods for a pair always use the same two fields.
	 */
	FileConfiguration spawn;
	/**
	 * The File fields are public, and the save and reload methods read them on every call, so
	 * assigning a different File here changes where that configuration is later written and read.
	 */
	public File sfile;
	
	/**
	 * Always loaded by setup, but only given defaults and written to disk when the permissions
	 * manager setting is on.
	 */
	FileConfiguration groups;
	public File gfile;
	
	/**
	 * Like groups, only created on disk when Settings.PermissionsManager is true. Otherwise it
	 * stays an empty configuration with no file until something saves it.
	 */
	FileConfiguration players;
	public File pfile;
	
	/**
	 * Holds UpdateTime, Title and the Lines list that setup writes when the file is first created.
	 */
	FileConfiguration scoreboard;
	public File scfile;
	
	/**
	 * Holds every text under the Messages section. The values keep & codes and placeholders such
	 * as %player% and %target% for the code that sends them to fill in.
	 */
	FileConfiguration messages;
	public File mfile;
	
	/**
	 * Starts with only a header. Its contents come from other code through getStacker and
	 * saveStacker.
	 */
	FileConfiguration stacker;
	public File stfile;
	
	/**
	 * Starts with only a header. Balances are written by other code through getCredits and
	 * saveCredits.
	 */
	FileConfiguration credits;
	public File cfile;
	
	/**
	 * Backed by unique_joins.yml, whose header tells admins not to edit the stored count.
	 */
	FileConfiguration unique;
	public File ufile;
	
	/**
	 * 
	 * Sets up the files
	 * 
	 * @param p The instance of your main class!
	 */
	
	
	@SuppressWarnings("deprecation")
	public void setup(Plugin p) {
		// All eight files sit directly in the plugin's data folder. Building a File does not touch
		// the disk, so nothing here fails even if the folder does not exist yet.
		sfile = new File(p.getDataFolder(), "spawn.yml");
		gfile = new File(p.getDataFolder(), "groups.yml");
		pfile = new File(p.getDataFolder(), "players.yml");
		scfile = new File(p.getDataFolder(), "scoreboard.yml");
		mfile = new File(p.getDataFolder(), "messages.yml");
		stfile = new File(p.getDataFolder(), "stacker.yml");
		cfile = new File(p.getDataFolder(), "credits.yml");
		ufile = new File(p.getDataFolder(), "unique_joins.yml");
		
		
		// Loading comes before the existence checks below. For a missing file, Bukkit's loader
		// returns an empty configuration, and the defaults are then put into that same object, so
		// no reload is needed after they are saved. A file with broken YAML also comes back empty,
		// with the parse error logged instead of thrown.
		spawn = YamlConfiguration.loadConfiguration(sfile);
		groups = YamlConfiguration.loadConfiguration(gfile);
		players = YamlConfiguration.loadConfiguration(pfile);
		scoreboard = YamlConfiguration.loadConfiguration(scfile);
		messages = YamlConfiguration.loadConfiguration(mfile);
		stacker = YamlConfiguration.loadConfiguration(stfile);
		credits = YamlConfiguration.loadConfiguration(cfile);
		unique = YamlConfiguration.loadConfiguration(ufile);
		
		// Defaults are written only when the file is absent. An existing file is left exactly as
		// it is, so keys added to this method later never reach a file that was created earlier.
		if(!ufile.exists()) {
			// Main.pl must already be set when setup runs, because every header reads the version
			// from that plugin's description.
			unique.options().header("Version: " + Main.pl.getDescription().getVersion() + "\n"
					+ "Author: ExampleDev\n\n"
					+ "This is where unique join count will be stored! please DO NOT CHANGE!");
			
			// save writes the file and creates the missing data folder on the way. If it fails,
			// the error is reported on the console and swallowed, and setup carries on with the
			// next file while the header stays in memory for this run.
			try {
				unique.save(ufile);
			}catch(IOException e) {
				// Uses § codes directly because console text is sent as is, while the YAML values
				// keep & codes for later translation.
				Bukkit.getConsoleSender().sendMessage("§4ERROR: §7Couldn't create unique_joins.yml!");
			}
		}
		
		// The spawn file gets only a header. It holds no location until other code writes one and
		// calls saveSpawn.
		if(!sfile.exists()) {
			spawn.options().header("Version: " + Main.pl.getDescription().getVersion() + "\n"
					+ "Author: ExampleDev\n\n"
					+ "This is where the hub spawn will be stored!");
			
			try {
				spawn.save(sfile);
			}catch(IOException e) {
				Bukkit.getConsoleSender().sendMessage("§4ERROR: §7Couldn't create spawn.yml!");
			}
		}
		
		// Only a brand-new scoreboard.yml receives these defaults. An admin's edited board
		// survives every restart because this block is then skipped.
		if(!scfile.exists()) {
			scoreboard.options().header("Version: " + Main.pl.getDescription().getVersion() + "\n"
					+ "Author: ExampleDev\n\n"
					+ "Here you can edit the scoreboard!\n"
					+ "UpdateTime is in seconds!\n\n"
					+ "Lines must not be equal to each other! if you want to make a same looking line add a space to it!");
			
			// The header written just above states that UpdateTime is in seconds, so the default 5
			// means five seconds.
			scoreboard.set("UpdateTime", 5);
			
			// Title and lines use & codes rather than §, so they stay readable and editable in the
			// file.
			scoreboard.set("Title", "&5hub");
			
			// The set call below on the same path replaces this empty section with a list, so the
			// value finally saved under Lines is a plain list, not a section.
			scoreboard.createSection("Lines");
			
			// Thirteen entries, top to bottom. Every entry must differ, so the blank rows are told
			// apart by trailing spaces: "&r  ", "&r " and "&r" carry two, one and no spaces. The
			// two rule rows also differ by one trailing space. A new blank row therefore needs a
			// space count that is not used yet.
			String[] lines = {"&8&m---------- ", "&8&o> &5Welcome", "&7%player%", "&r  ", "&8&o> &5Online", "&7%players_online%&8/&7%maxplayers%", "&r ", "&8&o> &5Rank", "&7%rank%", "&r", "&8&o> &5Credits", "&7%credits%", "&8&m----------"};
			
			// Arrays.asList wraps the array as a fixed-size list, which the configuration stores
			// as a YAML list of strings in the same order.
			scoreboard.set("Lines", Arrays.asList(lines));

			

			
			try {
				// Saves UpdateTime, Title and Lines together with the header in one write.
				scoreboard.save(scfile);
			}catch(IOException e) {
				Bukkit.getConsoleSender().sendMessage("§4ERROR: §7Couldn't create scoreboard.yml!");
			}
		}
		
		// Like the other files, messages.yml is filled only on its first creation. New message
		// keys therefore appear only in servers that have no messages.yml yet.
		if(!mfile.exists()) {
			// The header is only text at the top of the file. It shows sample keys and values for
			// admins, lists fewer keys than are stored below, and is never read back as data.
			messages.options().header("##############\n"
					+ "Hub+ messages\n"
					+ "##############\n"
					+ "\n"
					+ "Here's a example of messages & comments\n"
					+ "\n"
					+ "#When a player types /hubplus reload\n"
					+ "ReloadedConfigs: &5hub &8> &7Reloaded all config files\n"
					+ "#When the console tries to execute any commands thats in this plugin\n"
					+ "OnlyPlayers: &5hub &8> &7Only players can perform these commands\n"
					+ "#Of course there is gonna be a no permissions message ;)\n"
					+ "NoPermissions: &5hub &8> &7You dont have permissions!\n"
					+ "#When the target is offline\n"
					+ "OfflinePlayer: &5hub &8> &6%player% &7is currently offline or doesnt exist\n"
					+ "#Of course a broadcast when the player first joins the server\n"
					+ "FirstJoin: &5hub &8> &6%player% &7has joined the server for first time!\n"
					+ "#Join message (of course when players joins)\n"
					+ "Join: &8[&a+&8]&6%player% &7joined the server\n"
					+ "#Quit message (of course when players leaves)\n"
					+ "Quit: &8[&c-&8]&6%player% &7left the server\n"
					+ "#The old unknown command.. Want to replace it?? use this\n"
					+ "UnknownCommand: &5hub &8> &7Unknown command, you made a typo?\n"
					+ "#What is the message when players type in a command that is blocked?\n"
					+ "BlockedCommands: &5hub &8> &7This command has been disabled!\n"
					+ "#When they try to break blocks without permissions\n"
					+ "BlockBreak: &5hub &8> &7You cannot break blocks!\n"
					+ "#When they try to place blocks without permissions\n"
					+ "BlockPlace: &5hub &8> &7You cannot place blocks!\n"
					+ "#When a player joins a different server by clicking a item in the server selector\n"
					+ "SendTo: &5hub &8> &7You have been sent to the server &6%server%\n"
					+ "#When a player has vanished all online players\n"
					+ "VanishedPlayers: &5hub &8> &7You have vanished all players\n"
					+ "#When a player has unvanished all online players\n"
					+ "UnvanishedPlayers: &5hub &8> &7You have unvanished all players\n"
					+ "#When a player removes the current gadget they have\n"
					+ "RemovedGadget: &5hub &8> &7You have removed your current gadget!\n"
					+ "#When a player removes the current particle they have\n"
					+ "RemovedParticle: &5hub &8> &7You have removed your current particle!\n"
					+ "#When a player tries to do something with the Hub+ permissions manager but its disabled\n"
					+ "PermissionsDisabled: &5hub &8> &7The &5hub &7permissions manager is disabled!\n"
					+ "#When a player turns fly on\n"
					+ "FlyOn: &5hub &8> &7Fly: &aON\n"
					+ "#When a player turns fly off\n"
					+ "FlyOff: &5hub &8> &7Fly: &cOFF\n"
					+ "#When you turn on a other players fly\n"
					+ "TargetTurnedOn: &5hub &8> &7You have turned on &6%target%s &7fly\n"
					+ "#When you turn off a other players fly\n"
					+ "TargetTurnedOff: &5hub &8> &7You have turned off &6%target%s &7fly\n"
					+ "#When a player turns on a other players fly\n"
					+ "TargetFlyOn: &5hub &8> &6%player% &7has turned on your fly\n"
					+ "#When a player turns off a other players fly\n"
					+ "TargetFlyOff: &5hub &8> &6%player% &7has turned off your fly\n"
					+ "#Gamemode usage when they type /gm\n"
					+ "GamemodeUsage: &5hub &8> &7/gm [0 - s, 1 - c, 2 - a] or [/gms, /gmc, /gma]\n"
					+ "#When they switch to survival gamemode\n"
					+ "GamemodeSurvival: &5hub &8> &7Gamemode: &6SURVIVAL\n"
					+ "#When they switch to creative gamemode\n"
					+ "GamemodeCreative: &5hub &8> &7Gamemode: &6CREATIVE\n"
					+ "#When they switch to adventure gamemode\n"
					+ "GamemodeAdventure: &5hub &8> &7Gamemode: &6ADVENTURE\n"
					+ "#When they switch to spectator gamemode\n"
					+ "GamemodeSpectator: &5hub &8> &7Gamemode: &6SPECTATOR\n"
					+ "#When a player tries to teleport to the hub but isnt settings\n"
					+ "NoHub: &5hub &8> &7The hub havent been set! please contact a staff member\n"
					+ "#When a player sets the hub with /sethub\n"
					+ "SetHub: &5hub &8> &7Hub set\n"
					+ "#When a player does /removehub\n"
					+ "RemovedHub: &5hub &8> &7You have removed the hub!\n"
					+ "#When a player tries to remove the hub but the hub havent been set yet\n"
					+ "NoHub2: &5hub &8> &7The hub location havent been set!\n"
					+ "#Tp usage when they type /tp\n"
					+ "TpUsage: &5hub &8> &7/tp <player>\n"
					+ "#When a tp went successful\n"
					+ "TpSuccess: &5hub &8> &7You have teleported to &6%target%\n"
					+ "#Tphere usage when they type /tphere\n"
					+ "TphereUsage: &5hub &8> &7/tphere <player>\n"
					+ "#When a tphere went successful\n"
					+ "TphereSuccess: &5hub &8> &7You have teleported &6%target% &7to you\n"
					+ "#Msg usage when they type /msg\n"
					+ "MsgUsage: &5hub &8> &7/msg <player> <msg>\n"
					+ "#When the player didnt specify a message\n"
					+ "DidntSpecifyMsg: &5hub &8> &7You didnt specify a message!\n"
					+ "#When the player tries to message them self\n"
					+ "YouCannotMsgYoSelf: &5hub &8> &7You cannot message yourself\n"
					+ "#The message you gets\n"
					+ "SenderFormat: &7Me &8- &7%target% &8> &7%msg%\n"
					+ "#The message target gets\n"
					+ "TargetFormat: &7%sender% &8- &7Me &8> &7%msg%\n"
					+ "#Staffchat usage when they type /staffchat\n"
					+ "StaffchatUsage: &5hub &8> &7/staffchat <join, leave>\n"
					+ "#When the player tries to join the staff chat but is already in it\n"
					+ "AlreadyJoined: &5hub &8> &7You are already in the staff chat\n"
					+ "#When the player tries to leave the staff chat but isnt in it\n"
					+ "NotInIt: &5hub &8> &7You are not in the staff chat\n"
					+ "#When the player successfully joins the staff chat\n"
					+ "JoinedStaffchat: &5hub &8> &7You have joined the staff chat\n"
					+ "#When the player successfully left the staff chat\n"
					+ "LeftStaffchat: &5hub &8> &7You have left the staff chat\n"
					+ "#The format when a player talks in the staff chat\n"
					+ "Format: &5Staffchat&7: &6%player% &8> &7%message%\n"
					+ "#When the player turns on rainbow helmet\n"
					+ "RainbowHelmetOn: &5hub &8> &7You have turned on your rainbow helmet!\n"
					+ "#When the player turns it off\n"
					+ "RainbowHelmetOff: &5hub &8> &7You have turned off your rainbow helmet!\n"
					+ "RainbowChestplateOn: &5hub &8> &7You have turned on your rainbow chestplate!\n"
					+ "RainbowChestplateOff: &5hub &8> &7You have turned off your rainbow chestplate!\n"
					+ "RainbowLeggingsOn: &5hub &8> &7You have turned on your rainbow leggings!\n"
					+ "RainbowLeggingsOff: &5hub &8> &7You have turned off your rainbow leggings!\n"
					+ "RainbowBootsOn: &5hub &8> &7You have turned on your rainbow boots!\n"
					+ "RainbowBootsOff: &5hub &8> &7You have turned off your rainbow boots!\n"
					+ "#Group & players part (permissions)\n"
					+ "#If the group doesnt exist\n"
					+ "GroupDoesNotExist: &5hub &8> &6%group% &7does not exist!\n"
					+ "#When someone doesnt specify a group\n"
					+ "NoGroup: &5hub &8> &7You didnt specify a group!\n"
					+ "#When the player has not played on the server before\n"
					+ "NeverPlayed: &5hub &8> &6%player% &7has never played on here!\n"
					+ "#When you successfully moved a player\n"
					+ "SuccessfullyMoved: &5hub &8> &7You have moved &6%player% &7to the group &6%group%\n"
					+ "#When you try to remove a perm but the target is op\n"
					+ "TargetIsOp: &5hub &8> &6%target% &7is opped so you didnt succeed\n"
					+ "#When they dont specify a prefix\n"
					+ "NoPrefix: &5hub &8> &7You didnt specify a prefix!\n"
					+ "#When they dont specify a suffix\n"
					+ "NoSuffix: &5hub &8> &7You didnt specify a suffix!\n"
					+ "#Create group usage when they type /group create\n"
					+ "GroupCreateUsage: &5hub &8> &7/group create <name>\n"
					+ "#When the group already exist\n"
					+ "GroupAlreadyExist: &5hub &8> &6%group% &7group already exist!\n"
					+ "#When you have successfully created a group\n"
					+ "SuccessfullyCreated: &5hub &8> &7The group &6%group% &7was successfully created!\n"
					+ "#Delete group usage when they type /group delete\n"
					+ "GroupDeleteUsage: &5hub &8> &7/group delete <name>\n"
					+ "#When the group doesnt exist\n"
					+ "GroupDoesntExist: &5hub &8> &6%group% &7group doesnt exist!\n"
					+ "#When you have successfully deleted a group\n"
					+ "SuccessfullyDeleted: &5hub &8> &7The group &6%group% &7was successfully deleted!\n"
					+ "#Set default group usage when they type /group setdefault\n"
					+ "GroupSetdefaultUsage: &5hub &8> &7/group setdefault <name>\n"
					+ "#When you have successfully set the default group\n"
					+ "SuccessfullySetdefault: &5hub &8> &7The group &6%group% &7is now the default group\n"
					+ "#Set prefix group usage when they type /group setprefix\n"
					+ "GroupSetprefixUsage: &5hub &8> &7/group setprefix <name> <prefix>\n"
					+ "#When you have successfully set the prefix\n"
					+ "SuccessfullySetprefix: &5hub &8> &6%group%s &7prefix is now %prefix%\n"
					+ "#Set suffix group usage when they type /group setsuffix\n"
					+ "GroupSetsuffixUsage: &5hub &8> &7/group setsuffix <name> <suffix>\n"
					+ "#When you have successfully set the suffix\n"
					+ "SuccessfullySetsuffix: &5hub &8> &6%group%s &7suffix is now %suffix%\n"
					+ "#Add permissions group usage when they type /group addpermission\n"
					+ "GroupAddpermissionUsage: &5hub &8> &7/group addpermission <name> <perm>\n"
					+ "#When the group already has the permission\n"
					+ "GroupAlreadyHasPermission: &5hub &8> &7The group &6%group% &7already has the permission &6%permission%\n"
					+ "#When you have successfully added a permission to a group\n"
					+ "GroupSuccessfullyAddedPerm: &5hub &8> &7The permission &6%permission% &7has been added to &6%group%\n"
					+ "#Remove permissions group usage when they type /group removepermission\n"
					+ "GroupRemovepermissionUsage: &5hub &8> &7/group removepermission <name> <perm>\n"
					+ "#When the group doesnt have the permission\n"
					+ "GroupDoesntHasPermission: &5hub &8> &7The group &6%group% &7didnt have the permission &6%permission%\n"
					+ "#When you have successfully removed a permission from a group\n"
					+ "GroupSuccessfullyRemovedPerm: &5hub &8> &7The permission &6%permission% &7has been removed from &6%group%\n"
					+ "#When they dont specify a permission\n"
					+ "NoPerm: &5hub &8> &7You didnt specify a permission!\n"
					+ "#Add permissions player usage when they type /player addpermission\n"
					+ "PlayerAddpermissionUsage: &5hub &8> &7/player addpermission <name> <perm>\n"
					+ "#When the player already has the permission\n"
					+ "PlayerAlreadyHasPermission: &5hub &8> &7The player &6%player% &7already has the permission &6%permission%\n"
					+ "#When you have successfully added a permission to a player\n"
					+ "PlayerSuccessfullyAddedPerm: &5hub &8> &7The permission &6%permission% &7has been added to &6%player%\n"
					+ "#Remove permissions player usage when they type /player removepermission\n"
					+ "PlayerRemovepermissionUsage: &5hub &8> &7/player removepermission <name> <perm>\n"
					+ "#When the player already has the permission\n"
					+ "PlayerDoesntHasPermission: &5hub &8> &7The player &6%player% &7didnt have the permission &6%permission%\n"
					+ "#When you have successfully added a permission to a player\n"
					+ "PlayerSuccessfullyRemovedPerm: &5hub &8> &7The permission &6%permission% &7has been removed from &6%player%\n"
					+ "#Set group player usage when they type /player setgroup\n"
					+ "SetgroupUsage: &5hub &8> &7/player setgroup <name> <group>\n"
					+ "#When they choose a hat like: grass\n"
					+ "GrassHat: &5hub &8> &7You have selected the hat: &aGrass\n"
					+ "#When someone removes their hat\n"
					+ "RemovedHat: &5hub &8> &7You have removed your current hat\n"
					+ "#When they choose a bow particle like: ender\n"
					+ "EnderBowParticle: &5hub &8> &7You have selected the bow particle: &aEnder\n"
					+ "#When someone removes their bow particle\n"
					+ "RemovedBowParticle: &5hub &8> &7You have removed your current bow particle\n"
					+ "#When someone tries to remove their bow particle but dont have any\n"
					+ "NoBowParticle: &5hub &8> &7You dont have any bow particles!\n"
					+ "#When someones advertise\n"
					+ "#Note: Use %n to make a new line!\n"
					+ "Advertising: &5hub &8> &6%player% &7has advertised!%n&5hub &8> &7Advertised: %advertised%\n"
					+ "#When you turn off vanish\n"
					+ "VanishOff: &5hub &8> &7You have turned vanish &cOFF\n"
					+ "#When you turn on vanish\n"
					+ "VanishOn: &5hub &8> &7You have turned vanish &aON\n"
					+ "#Broadcast usage when they type /broadcast\n"
					+ "#Note: name = the players name and -a = anonymously (not displaying the name) and typing nothing is also anonymously\n"
					+ "BroadcastUsage: &5hub &8> &7/broadcast [name, -a] <message>\n"
					+ "#When theres no message specified\n"
					+ "NoMessage: &5hub &8> &7You didnt specify a message!\n"
					+ "#When a person types in /broadcast name <message>\n"
					+ "BCNameFormat: &5Broadcast [&d%player%&5] &8> &7%message%\n"
					+ "#When a person types in /broadcast -a <message>\n"
					+ "BCAnonymousFormat: &7%message%\n"
					+ "#And finally when the person just types /broadcast <message>\n"
					+ "BCFormat: &5Broadcast &8> &7%message%\n"
					+ "#When they choose a pet like: pig\n"
					+ "PigPet: &5hub &8> &7You have selected the pet: &aPig\n"
					+ "#When someone removes their pet\n"
					+ "RemovedPet: &5hub &8> &7You have removed your pet!\n"
					+ "#When someone tries to remove their pet but dont have any\n"
					+ "NoPet: &5hub &8> &7You dont have any pets!\n"
					+ "#When they choose a particle like: crit\n"
					+ "CritParticle: &5hub &8> &7You have selected the particle: &aCrit\n"
					+ "#When they choose an advanced particle like: blood helix\n"
					+ "BloodHelixParticle: &5hub &8> &7You have selected the advanced particle: &cBlood helix\n"
					+ "#When they choose a gadget like: paintball gun\n"
					+ "PaintballGun: &5hub &8> &7You have selected the gadget: &aPaintball gun\n"
					+ "#When someone cleared the chat\n"
					+ "ClearedChat: &5hub &8> &7The chat has been cleared by: &6%player%\n"
					+ "#When they activate their speed\n"
					+ "SpeedOn: &5hub &8> &7You have activated your speed!\n"
					+ "#When they de-activate their speed\n"
					+ "SpeedOff: &5hub &8> &7You have de-activated your speed!\n"
					+ "#When they activate their jump\n"
					+ "JumpOn: &5hub &8> &7You have activated your jump!\n"
					+ "#When they de-activate their jump\n"
					+ "JumpOff: &5hub &8> &7You have de-activated your jump!\n"
					+ "#When they activate their stacker\n"
					+ "StackerOn: &5hub &8> &7You have activated your stacker!\n"
					+ "#When they de-activate their stacker\n"
					+ "StackerOff: &5hub &8> &7You have de-activated your stacker!\n"
					+ "#When the target doesnt have stacker enabled\n"
					+ "TargetStackerNotEnabled: &5hub &8> &6%target% &7does not have stacker enabled!\n"
					+ "#When you dont have stacker enabled\n"
					+ "StackerNotEnabled: &5hub &8> &7You dont have stacker enabled!\n"
					+ "#When you try to stack a player in creative\n"
					+ "TargetIsCreative: &5hub &8> &6%target% &7is in creative! you cant stack him/her\n"
					+ "#When they choose a mount like: glacial steed\n"
					+ "GlacialMount: &5hub &8> &7You have selected the mount: &bGlacial steed\n"
					+ "#When the player doesnt have enough credits\n"
					+ "NotEnoughCredits: &5hub &8> &7You dont have enough credits!\n"
					+ "#When the player wins a something thats not rare/legendary\n"
					+ "CommonWin: &5hub &8> &7Congratulations you won the item: &a%item%\n"
					+ "#When they win something legendary\n"
					+ "LegendaryWin: &5hub &8> &6%player% &7just won the &4&olegendary &7item: &c%item%\n"
					+ "#When someone tries to use - in /credits give or remove\n"
					+ "No-: &5hub &8> &7You cannot use - !\n"
					+ "#Credits usage when they type /credits\n"
					+ "CreditsUsage: &5hub &8> &7/credits [give, remove, reset] <player> [amount]\n"
					+ "#Credits give usage when they type /credits give\n"
					+ "CreditsGiveUsage: &5hub &8> &7/credits give <player> <amount>\n"
					+ "#When you try to give someone 0 credits\n"
					+ "WhyGive0: &5hub &8> &7Why would you try give someone 0 credits?\n"
					+ "#When you successfully gave the target money\n"
					+ "GaveTarget: &5hub &8> &7Added &a%amount% &7to &6%target%\n"
					+ "#The message your target gets when someone successfully gave him/her credits\n"
					+ "XAmountAdded: &5hub &8> &a%amount% &7has been added to your account\n"
					+ "#Credits remove usage when they type /credits remove\n"
					+ "CreditsRemoveUsage: &5hub &8> &7/credits remove <player> <amount>\n"
					+ "#When your target has 0 credits\n"
					+ "TargetHas0: &5hub &8> &6%target% &7has no credits!\n"
					+ "#When your target has 0 credits\n"
					+ "TargetDoesntHave: &5hub &8> &6%target% &7doesnt have &a%amount%\n"
					+ "#When you try to remove 0 credits from someone\n"
					+ "WhyRemove0: &5hub &8> &7Why would you try removing 0 from someone?\n"
					+ "#When you successfully removed x amount of credits from your target\n"
					+ "RemovedXAmount: &5hub &8> &7Removed &a%amount% &7from &6%target%\n"
					+ "#The message your target gets when someone successfully removed 0 credits from him/her\n"
					+ "XAmountRemoved: &5hub &8> &a%amount% &7has been removed from your account\n"
					+ "#Credits reset usage when they type /credits reset\n"
					+ "CreditsResetUsage: &5hub &8> &7/credits reset <player>\n"
					+ "#When you successfully reset your target\n"
					+ "ResetTarget: &5hub &8> &7Successfully reset &6%target%\n"
					+ "#The message your target gets when someone resets him/her\n"
					+ "YouHaveBeenReset: &5hub &8> &7You have been reset\n"
					+ "#When someone tries to choose a morph but LibsDisguises is not enabled\n"
					+ "NoLibs: &5hub &8> &7Whoops! LibsDisguises is not installed on the server\n"
					+ "#When someone tries to choose a morph but ProtocolLib is not enabled\n"
					+ "NoProtocol: &5hub &8> &7Whoops! ProtocolLib is not installed on the server\n"
					+ "#When they choose a morph like: enderman\n"
					+ "EndermanMorph: &5hub &8> &7You have selected the morph: &aEnderman\n"
					+ "#When someone removes their morph\n"
					+ "RemovedMorph: &5hub &8> &7You have removed your current morph\n"
					+ "#When someone tries to remove their morph but dont have any\n"
					+ "NoMorph: &5hub &8> &7You dont have any morph!\n"
					+ "#When a player de-activates their build mode\n"
					+ "DisabledBuild: &5hub &8> &7You have disabled your build mode\n"
					+ "#When a player activates their build mode\n"
					+ "EnabledBuild: &5hub &8> &7You have enabled your build mode\n"
					+ "#When the pvp mode is enabled\n"
					+ "PvPMode: &5hub &8> &7You will enter PvP mode in.. &6%seconds%\n"
					+ "#When the pvp mode is disabled\n"
					+ "PvPMode2: &5hub &8> &7You will leave PvP mode in.. &6%seconds%\n"
					+ "#When a player disables their pvp mode\n"
					+ "DisabledPvP: &5hub &8> &7You have &cdisabled &7your PvP\n"
					+ "#When a player enables their pvp mode\n"
					+ "EnabledPvP: &5hub &8> &7You have &aenabled &7your PvP\n\n\n"
					+ "##############\n"
					+ "Hub+ messages\n"
					+ "##############");

			
			// Every stored message sits under the Messages section, and each key is spelled
			// exactly as written here, "No-" and "TargetGamemode" included. A changed key is a
			// different path, and files written before the change keep the old key. Values keep
			// the & colour codes as plain text; only the console errors in this class use the §
			// sign directly.
			messages.set("Messages.ReloadedConfigs", "&5hub &8> &7Reloaded all config files");
			// Shown when the console runs one of this plugin's commands, according to the header
			// sample.
			messages.set("Messages.OnlyPlayers", "&5hub &8> &7Only players can perform these commands");
			messages.set("Messages.NoPermissions", "&5hub &8> &7You don't have permissions!");
			messages.set("Messages.OfflinePlayer", "&5hub &8> &6%player% &7is currently offline or doesn't exist");
			// FirstJoin carries %unique_joins% besides %player%. The count itself lives in
			// unique_joins.yml and is filled in by the code that sends this text.
			messages.set("Messages.FirstJoin", "&5hub &8> &6%player% &7has joined the server for first time! (&d%unique_joins%&7)");
			// Join and Quit have no hub prefix; they open with a bracketed plus or minus instead.
			messages.set("Messages.Join", "&8[&a+&8]&6%player% &7joined the server");
			messages.set("Messages.Quit", "&8[&c-&8]&6%player% &7left the server");
			messages.set("Messages.UnknownCommand", "&5hub &8> &7Unknown command, you made a typo?");
			messages.set("Messages.BlockedCommands", "&5hub &8> &7This command has been disabled!");
			messages.set("Messages.BlockBreak", "&5hub &8> &7You cannot break blocks!");
			messages.set("Messages.BlockPlace", "&5hub &8> &7You cannot place blocks!");
			messages.set("Messages.SendTo", "&5hub &8> &7You have been sent to the server &6%server%");
			messages.set("Messages.VanishedPlayers", "&5hub &8> &7You have vanished all players");
			messages.set("Messages.UnvanishedPlayers", "&5hub &8> &7You have unvanished all players");
			messages.set("Messages.RemovedGadget", "&5hub &8> &7You have removed your current gadget!");
			messages.set("Messages.RemovedParticle", "&5hub &8> &7You have removed your current particle!");
			messages.set("Messages.PermissionsDisabled", "&5hub &8> &7The &5hub &7permissions manager is disabled!");
			messages.set("Messages.FlyOn", "&5hub &8> &7Fly: &aON");
			messages.set("Messages.FlyOff", "&5hub &8> &7Fly: &cOFF");
			// %target%'s is written with a plain apostrophe inside a double-quoted Java string, so
			// no escaping is needed, and the YAML writer adds whatever quoting the value requires.
			messages.set("Messages.TargetTurnedOn", "&5hub &8> &7You have turned on &6%target%'s &7fly");
			messages.set("Messages.TargetTurnedOff", "&5hub &8> &7You have turned off &6%target%'s &7fly");
			messages.set("Messages.TargetFlyOn", "&5hub &8> &6%player% &7has turned on your fly");
			messages.set("Messages.TargetFlyOff", "&5hub &8> &6%player% &7has turned off your fly");
			// The stored usage takes an optional player before the mode, unlike the shorter sample
			// in the header.
			messages.set("Messages.GamemodeUsage", "&5hub &8> &7/gm [player] <0 - s, 1 - c, 2 - a> or [/gms, /gmc, /gma]");
			messages.set("Messages.GamemodeSurvival", "&5hub &8> &7Gamemode: &6SURVIVAL");
			messages.set("Messages.GamemodeCreative", "&5hub &8> &7Gamemode: &6CREATIVE");
			messages.set("Messages.GamemodeAdventure", "&5hub &8> &7Gamemode: &6ADVENTURE");
			messages.set("Messages.GamemodeSpectator", "&5hub &8> &7Gamemode: &6SPECTATOR");
			// GamemodeSuccess and TargetGamemode appear only here, not in the header sample, and
			// name the target with %target% and the changer with %player%.
			messages.set("Messages.GamemodeSuccess", "&5hub &8> &7You have succesfully changed the gamemode for &6%target%");
			messages.set("Messages.TargetGamemode", "&5hub &8> &6%player% &7has changed your gamemode");
			messages.set("Messages.NoHub", "&5hub &8> &7The hub haven't been set! please contact a staff member");
			messages.set("Messages.SetHub", "&5hub &8> &7Hub set");
			messages.set("Messages.RemovedHub", "&5hub &8> &7You have removed the hub!");
			// NoHub2 differs from NoHub: per the header, NoHub is for teleporting while no hub is
			// set, and NoHub2 is for removing a hub that was never set.
			messages.set("Messages.NoHub2", "&5hub &8> &7The hub location haven't been set!");
			messages.set("Messages.TpUsage", "&5hub &8> &7/tp <player>");
			messages.set("Messages.TpSuccess", "&5hub &8> &7You have teleported to &6%target%");
			messages.set("Messages.TphereUsage", "&5hub &8> &7/tphere <player>");
			messages.set("Messages.TphereSuccess", "&5hub &8> &7You have teleported &6%target% &7to you");
			messages.set("Messages.MsgUsage", "&5hub &8> &7/msg <player> <msg>");
			messages.set("Messages.DidntSpecifyMsg", "&5hub &8> &7You didn't specify a message!");
			messages.set("Messages.YouCannotMsgYoSelf", "&5hub &8> &7You cannot message yourself");
			// SenderFormat and TargetFormat mirror each other: the sender sees %target% and the
			// receiver sees %sender%, while both show %msg%.
			messages.set("Messages.SenderFormat", "&7Me &8- &7%target% &8> &7%msg%");
			messages.set("Messages.TargetFormat", "&7%sender% &8- &7Me &8> &7%msg%");
			messages.set("Messages.StaffchatUsage", "&5hub &8> &7/staffchat <join, leave>");
			messages.set("Messages.AlreadyJoined", "&5hub &8> &7You are already in the staff chat");
			messages.set("Messages.NotInIt", "&5hub &8> &7You are not in the staff chat");
			messages.set("Messages.JoinedStaffchat", "&5hub &8> &7You have joined the staff chat");
			messages.set("Messages.LeftStaffchat", "&5hub &8> &7You have left the staff chat");
			// The generic key Format is the staff-chat line, filled with %player% and %message%.
			messages.set("Messages.Format", "&5Staffchat&7: &6%player% &8> &7%message%");
			messages.set("Messages.RainbowHelmetOn", "&5hub &8> &7You have turned on your rainbow helmet!");
			messages.set("Messages.RainbowHelmetOff", "&5hub &8> &7You have turned off your rainbow helmet!");
			messages.set("Messages.RainbowChestplateOn", "&5hub &8> &7You have turned on your rainbow chestplate!");
			messages.set("Messages.RainbowChestplateOff", "&5hub &8> &7You have turned off your rainbow chestplate!");
			messages.set("Messages.RainbowLeggingsOn", "&5hub &8> &7You have turned on your rainbow leggings!");
			messages.set("Messages.RainbowLeggingsOff", "&5hub &8> &7You have turned off your rainbow leggings!");
			messages.set("Messages.RainbowBootsOn", "&5hub &8> &7You have turned on your rainbow boots!");
			messages.set("Messages.RainbowBootsOff", "&5hub &8> &7You have turned off your rainbow boots!");
			// GroupDoesNotExist and GroupDoesntExist further down are separate keys with their own
			// texts, so code must ask for the exact spelling it means.
			messages.set("Messages.GroupDoesNotExist", "&5hub &8> &6%group% &7does not exist!");
			messages.set("Messages.NoGroup", "&5hub &8> &7You didn't specify a group!");
			messages.set("Messages.NeverPlayed", "&5hub &8> &6%player% &7has never played on here!");
			messages.set("Messages.SuccessfullyMoved", "&5hub &8> &7You have moved &6%player% &7to the group &6%group%");
			messages.set("Messages.TargetIsOp", "&5hub &8> &6%target% &7is opped so you didn't succeed");
			messages.set("Messages.NoPrefix", "&5hub &8> &7You didn't specify a prefix!");
			messages.set("Messages.NoSuffix", "&5hub &8> &7You didn't specify a suffix!");
			messages.set("Messages.GroupCreateUsage", "&5hub &8> &7/group create <name>");
			messages.set("Messages.GroupAlreadyExist", "&5hub &8> &6%group% &7group already exist!");
			messages.set("Messages.SuccessfullyCreated", "&5hub &8> &7The group &6%group% &7was successfully created!");
			messages.set("Messages.GroupDeleteUsage", "&5hub &8> &7/group delete <name>");
			messages.set("Messages.GroupDoesntExist", "&5hub &8> &6%group% &7group doesn't exist!");
			messages.set("Messages.SuccessfullyDeleted", "&5hub &8> &7The group &6%group% &7was successfully deleted!");
			messages.set("Messages.GroupSetdefaultUsage", "&5hub &8> &7/group setdefault <name>");
			messages.set("Messages.SuccessfullySetdefault", "&5hub &8> &7The group &6%group% &7is now the default group");
			messages.set("Messages.GroupSetprefixUsage", "&5hub &8> &7/group setprefix <name> <prefix>");
			// %group%'s is followed by %prefix% without a colour code, so the prefix shows in its
			// own & codes.
			messages.set("Messages.SuccessfullySetprefix", "&5hub &8> &6%group%'s &7prefix is now %prefix%");
			messages.set("Messages.GroupSetsuffixUsage", "&5hub &8> &7/group setsuffix <name> <suffix>");
			messages.set("Messages.SuccessfullySetsuffix", "&5hub &8> &6%group%'s &7suffix is now %suffix%");
			messages.set("Messages.GroupAddpermissionUsage", "&5hub &8> &7/group addpermission <name> <perm>");
			messages.set("Messages.GroupAlreadyHasPermission", "&5hub &8> &7The group &6%group% &7already has the permission &6%permission%");
			messages.set("Messages.GroupSuccessfullyAddedPerm", "&5hub &8> &7The permission &6%permission% &7has been added to &6%group%");
			messages.set("Messages.GroupRemovepermissionUsage", "&5hub &8> &7/group removepermission <name> <perm>");
			messages.set("Messages.GroupDoesntHasPermission", "&5hub &8> &7The group &6%group% &7didn't have the permission &6%permission%");
			messages.set("Messages.GroupSuccessfullyRemovedPerm", "&5hub &8> &7The permission &6%permission% &7has been removed from &6%group%");
			messages.set("Messages.NoPerm", "&5hub &8> &7You didn't specify a permission!");
			messages.set("Messages.PlayerAddpermissionUsage", "&5hub &8> &7/player addpermission <name> <perm>");
			messages.set("Messages.PlayerAlreadyHasPermission", "&5hub &8> &7The player &6%player% &7already has the permission &6%permission%");
			messages.set("Messages.PlayerSuccessfullyAddedPerm", "&5hub &8> &7The permission &6%permission% &7has been added to &6%player%");
			messages.set("Messages.PlayerRemovepermissionUsage", "&5hub &8> &7/player removepermission <name> <perm>");
			messages.set("Messages.PlayerDoesntHasPermission", "&5hub &8> &7The player &6%player% &7didn't have the permission &6%permission%");
			messages.set("Messages.PlayerSuccessfullyRemovedPerm", "&5hub &8> &7The permission &6%permission% &7has been removed from &6%player%");
			messages.set("Messages.SetgroupUsage", "&5hub &8> &7/player setgroup <name> <group>");
			// One key per hat, named after the block with Hat appended. The text after &a is only
			// the shown name and need not match the key, as SeaLanternHat shows Sea lantern.
			messages.set("Messages.GrassHat", "&5hub &8> &7You have selected the hat: &aGrass");
			messages.set("Messages.CobblestoneHat", "&5hub &8> &7You have selected the hat: &aCobblestone");
			messages.set("Messages.StoneHat", "&5hub &8> &7You have selected the hat: &aStone");
			messages.set("Messages.GlassHat", "&5hub &8> &7You have selected the hat: &aGlass");
			messages.set("Messages.EnchantmentTableHat", "&5hub &8> &7You have selected the hat: &aEnchantmentTable");
			messages.set("Messages.FenceHat", "&5hub &8> &7You have selected the hat: &aFence");
			messages.set("Messages.StonefenceHat", "&5hub &8> &7You have selected the hat: &aStonefence");
			messages.set("Messages.ChestHat", "&5hub &8> &7You have selected the hat: &aChest");
			messages.set("Messages.FruitHat", "&5hub &8> &7You have selected the hat: &aFruit");
			messages.set("Messages.AnvilHat", "&5hub &8> &7You have selected the hat: &aAnvil");
			messages.set("Messages.BookshelfHat", "&5hub &8> &7You have selected the hat: &aBookshelf");
			messages.set("Messages.BeaconHat", "&5hub &8> &7You have selected the hat: &aBeacon");
			messages.set("Messages.PistonHat", "&5hub &8> &7You have selected the hat: &aPiston");
			messages.set("Messages.TNTHat", "&5hub &8> &7You have selected the hat: &aTNT");
			messages.set("Messages.ObsidianHat", "&5hub &8> &7You have selected the hat: &aObsidian");
			messages.set("Messages.FurnaceHat", "&5hub &8> &7You have selected the hat: &aFurnace");
			messages.set("Messages.PumpkinHat", "&5hub &8> &7You have selected the hat: &aPumpkin");
			messages.set("Messages.SeaLanternHat", "&5hub &8> &7You have selected the hat: &aSea lantern");
			messages.set("Messages.RemovedHat", "&5hub &8> &7You have removed your current hat");
			// Bow particle keys end in BowParticle, so they do not collide with the plain particle
			// keys such as EnderParticle further down.
			messages.set("Messages.EnderBowParticle", "&5hub &8> &7You have selected the bow particle: &aEnder");
			messages.set("Messages.LoveBowParticle", "&5hub &8> &7You have selected the bow particle: &aLove");
			messages.set("Messages.HappyVillagerBowParticle", "&5hub &8> &7You have selected the bow particle: &aHappyVillager");
			messages.set("Messages.CloudBowParticle", "&5hub &8> &7You have selected the bow particle: &aCloud");
			messages.set("Messages.CritBowParticle", "&5hub &8> &7You have selected the bow particle: &aCrit");
			messages.set("Messages.FlameBowParticle", "&5hub &8> &7You have selected the bow particle: &aFlame");
			messages.set("Messages.EnchantmentTableBowParticle", "&5hub &8> &7You have selected the bow particle: &aEnchantmentTable");
			messages.set("Messages.LavaBowParticle", "&5hub &8> &7You have selected the bow particle: &aLava");
			messages.set("Messages.PortalBowParticle", "&5hub &8> &7You have selected the bow particle: &aPortal");
			messages.set("Messages.SmokeBowParticle", "&5hub &8> &7You have selected the bow particle: &aSmoke");
			messages.set("Messages.RemovedBowParticle", "&5hub &8> &7You have removed your current bow particle");
			messages.set("Messages.NoBowParticle", "&5hub &8> &7You don't have any bow particles!");
			// The header tells admins that %n marks a line break. It is stored literally and only
			// becomes a second chat line where the sending code replaces it.
			messages.set("Messages.Advertising", "&5hub &8> &6%player% &7has advertised!%n&5hub &8> &7Advertised: %advertised%");
			messages.set("Messages.VanishOff", "&5hub &8> &7You have turned vanish &cOFF");
			messages.set("Messages.VanishOn", "&5hub &8> &7You have turned vanish &aON");
			messages.set("Messages.BroadcastUsage", "&5hub &8> &7/broadcast [name, -a] <message>");
			messages.set("Messages.NoMessage", "&5hub &8> &7You didn't specify a message!");
			messages.set("Messages.BCNameFormat", "&5Broadcast [&d%player%&5] &8> &7%message%");
			// The anonymous broadcast keeps nothing but a colour and %message%, so no sender name
			// or prefix appears.
			messages.set("Messages.BCAnonymousFormat", "&7%message%");
			messages.set("Messages.BCFormat", "&5Broadcast &8> &7%message%");
			messages.set("Messages.PigPet", "&5hub &8> &7You have selected the pet: &aPig");
			messages.set("Messages.CowPet", "&5hub &8> &7You have selected the pet: &aCow");
			messages.set("Messages.ChickenPet", "&5hub &8> &7You have selected the pet: &aChicken");
			messages.set("Messages.DogPet", "&5hub &8> &7You have selected the pet: &aDog");
			messages.set("Messages.CatPet", "&5hub &8> &7You have selected the pet: &aCat");
			messages.set("Messages.IrongolemPet", "&5hub &8> &7You have selected the pet: &aIron golem");
			messages.set("Messages.SheepPet", "&5hub &8> &7You have selected the pet: &aSheep");
			messages.set("Messages.MushroomCowPet", "&5hub &8> &7You have selected the pet: &aMushroom cow");
			messages.set("Messages.ZombiePet", "&5hub &8> &7You have selected the pet: &aZombie");
			messages.set("Messages.VillagerPet", "&5hub &8> &7You have selected the pet: &aVillager");
			messages.set("Messages.SpiderPet", "&5hub &8> &7You have selected the pet: &aSpider");
			// PetRename asks the player to type a name in chat, and PetRenameSuccess then shows it
			// through %pet_name%.
			messages.set("Messages.PetRename", "&5hub &8> &7Type something in chat to rename your pet");
			messages.set("Messages.PetRenameSuccess", "&5hub &8> &7You have succesfully renamed your pet to: %pet_name%");
			messages.set("Messages.RemovedPet", "&5hub &8> &7You have removed your pet!");
			messages.set("Messages.NoPet", "&5hub &8> &7You don't have any pets!");
			messages.set("Messages.CritParticle", "&5hub &8> &7You have selected the particle: &aCrit");
			messages.set("Messages.EnderParticle", "&5hub &8> &7You have selected the particle: &aEnder");
			messages.set("Messages.LoveParticle", "&5hub &8> &7You have selected the particle: &aLove");
			messages.set("Messages.FlameParticle", "&5hub &8> &7You have selected the particle: &aFlame");
			messages.set("Messages.SmokeParticle", "&5hub &8> &7You have selected the particle: &aSmoke");
			messages.set("Messages.LavaParticle", "&5hub &8> &7You have selected the particle: &aLava");
			messages.set("Messages.HappyVillagerParticle", "&5hub &8> &7You have selected the particle: &aHappy villager");
			messages.set("Messages.CloudParticle", "&5hub &8> &7You have selected the particle: &aCloud");
			messages.set("Messages.NoteParticle", "&5hub &8> &7You have selected the particle: &aNote");
			messages.set("Messages.EnchantmentParticle", "&5hub &8> &7You have selected the particle: &aEnchantment");
			messages.set("Messages.WaterParticle", "&5hub &8> &7You have selected the particle: &aWater");
			messages.set("Messages.PortalParticle", "&5hub &8> &7You have selected the particle: &aPortal");
			messages.set("Messages.SlimeParticle", "&5hub &8> &7You have selected the particle: &aSlime");
			messages.set("Messages.SnowParticle", "&5hub &8> &7You have selected the particle: &aSnow");
			messages.set("Messages.PotionParticle", "&5hub &8> &7You have selected the particle: &aPotion");
			messages.set("Messages.DrunkParticle", "&5hub &8> &7You have selected the particle: &aDrunk");
			messages.set("Messages.Drunkv2Particle", "&5hub &8> &7You have selected the particle: &aDrunkv2");
			messages.set("Messages.BlueCritParticle", "&5hub &8> &7You have selected the particle: &aBlue crit");
			messages.set("Messages.AngryVillagerParticle", "&5hub &8> &7You have selected the particle: &aAngry villager");
			// Advanced particles use their own colours per name, for example &c for Blood helix,
			// rather than the &a used for plain particles.
			messages.set("Messages.BloodHelixParticle", "&5hub &8> &7You have selected the advanced particle: &cBlood helix");
			messages.set("Messages.AdvancedCloudParticle", "&5hub &8> &7You have selected the advanced particle: &fCloud");
			messages.set("Messages.HeartAuraParticle", "&5hub &8> &7You have selected the advanced particle: &cHeart &eaura");
			messages.set("Messages.HumanTorchParticle", "&5hub &8> &7You have selected the advanced particle: &6Human &etorch");
			messages.set("Messages.FootstepParticle", "&5hub &8> &7You have selected the advanced particle: &7Footstep");
			// Gadget keys carry no Gadget suffix, so Messages.TNT here and Messages.TNTHat above
			// are two different entries.
			messages.set("Messages.PaintballGun", "&5hub &8> &7You have selected the gadget: &aPaintball gun");
			messages.set("Messages.SnowballGun", "&5hub &8> &7You have selected the gadget: &aSnowball gun");
			messages.set("Messages.BatGun", "&5hub &8> &7You have selected the gadget: &aBat gun");
			messages.set("Messages.KittyCannon", "&5hub &8> &7You have selected the gadget: &aKitty cannon");
			messages.set("Messages.Firework", "&5hub &8> &7You have selected the gadget: &aFirework");
			messages.set("Messages.MelonLauncher", "&5hub &8> &7You have selected the gadget: &aMelon launcher");
			messages.set("Messages.TNT", "&5hub &8> &7You have selected the gadget: &aTNT");
			messages.set("Messages.ExplosiveBow", "&5hub &8> &7You have selected the gadget: &aExplosive bow");
			messages.set("Messages.ClearedChat", "&5hub &8> &7The chat has been cleared by: &6%player%");
			messages.set("Messages.SpeedOn", "&5hub &8> &7You have activated your speed!");
			messages.set("Messages.SpeedOff", "&5hub &8> &7You have de-activated your speed!");
			messages.set("Messages.JumpOn", "&5hub &8> &7You have activated your jump!");
			messages.set("Messages.JumpOff", "&5hub &8> &7You have de-activated your jump!");
			messages.set("Messages.StackerOn", "&5hub &8> &7You have activated your stacker!");
			messages.set("Messages.StackerOff", "&5hub &8> &7You have de-activated your stacker!");
			messages.set("Messages.TargetStackerNotEnabled", "&5hub &8> &6%target% &7does not have stacker enabled!");
			messages.set("Messages.StackerNotEnabled", "&5hub &8> &7You don't have stacker enabled!");
			messages.set("Messages.TargetIsCreative", "&5hub &8> &6%target% &7is in creative! you can't stack him/her");
			messages.set("Messages.GlacialMount", "&5hub &8> &7You have selected the mount: &bGlacial steed");
			messages.set("Messages.InfernalMount", "&5hub &8> &7You have selected the mount: &cInfernal");
			messages.set("Messages.AdranusMount", "&5hub &8> &7You have selected the mount: &cAdranus");
			messages.set("Messages.PoseidonMount", "&5hub &8> &7You have selected the mount: &bPoseidon");
			// Each letter of the mount name carries its own & code, so the name is shown in
			// several colours.
			messages.set("Messages.ApolloMount", "&5hub &8> &7You have selected the mount: &2A&cp&4o&dl&5l&bo");
			messages.set("Messages.ErebosMount", "&5hub &8> &7You have selected the mount: &8Ere&7bos");
			messages.set("Messages.HecateMount", "&5hub &8> &7You have selected the mount: &3Hec&bate");
			messages.set("Messages.NotEnoughCredits", "&5hub &8> &7You don't have enough credits!");
			// According to the header, this text is used when a minus sign is typed in /credits
			// give or remove.
			messages.set("Messages.No-", "&5hub &8> &7You cannot use - !");
			messages.set("Messages.CreditsUsage", "&5hub &8> &7/credits [give, remove, reset] <player> [amount]");
			messages.set("Messages.CreditsGiveUsage", "&5hub &8> &7/credits give <player> <amount>");
			// WhyGive0 and WhyRemove0 answer an amount of zero in the give and remove subcommands.
			messages.set("Messages.WhyGive0", "&5hub &8> &7Why would you try give someone 0 credits?");
			messages.set("Messages.GaveTarget", "&5hub &8> &7Added &a%amount% &7to &6%target%");
			messages.set("Messages.XAmountAdded", "&5hub &8> &a%amount% &7has been added to your account");
			messages.set("Messages.CreditsRemoveUsage", "&5hub &8> &7/credits remove <player> <amount>");
			// TargetHas0 covers a target with no credits at all, while TargetDoesntHave covers one
			// holding less than %amount%.
			messages.set("Messages.TargetHas0", "&5hub &8> &6%target% &7has no credits!");
			messages.set("Messages.TargetDoesntHave", "&5hub &8> &6%target% &7doesn't have &a%amount%");
			messages.set("Messages.WhyRemove0", "&5hub &8> &7Why would you try removing 0 from someone?");
			messages.set("Messages.RemovedXAmount", "&5hub &8> &7Removed &a%amount% &7from &6%target%");
			messages.set("Messages.XAmountRemoved", "&5hub &8> &a%amount% &7has been removed from your account");
			messages.set("Messages.CreditsResetUsage", "&5hub &8> &7/credits reset <player>");
			messages.set("Messages.ResetTarget", "&5hub &8> &7Successfully reset &6%target%");
			messages.set("Messages.YouHaveBeenReset", "&5hub &8> &7You have been reset");
			// NoLibs and NoProtocol name the two server plugins that the header says morphs depend
			// on.
			messages.set("Messages.NoLibs", "&5hub &8> &7Whoops! LibsDisguises is not installed on the server");
			messages.set("Messages.NoProtocol", "&5hub &8> &7Whoops! ProtocolLib is not installed on the server");
			messages.set("Messages.EndermanMorph", "&5hub &8> &7You have selected the morph: &aEnderman");
			messages.set("Messages.ZombieMorph", "&5hub &8> &7You have selected the morph: &aZombie");
			messages.set("Messages.SkeletonMorph", "&5hub &8> &7You have selected the morph: &aSkeleton");
			messages.set("Messages.DogMorph", "&5hub &8> &7You have selected the morph: &aDog");
			messages.set("Messages.BlazeMorph", "&5hub &8> &7You have selected the morph: &aBlaze");
			messages.set("Messages.PigMorph", "&5hub &8> &7You have selected the morph: &aPig");
			messages.set("Messages.CowMorph", "&5hub &8> &7You have selected the morph: &aCow");
			messages.set("Messages.ChickenMorph", "&5hub &8> &7You have selected the morph: &aChicken");
			messages.set("Messages.VillagerMorph", "&5hub &8> &7You have selected the morph: &aVillager");
			messages.set("Messages.CreeperMorph", "&5hub &8> &7You have selected the morph: &aCreeper");
			messages.set("Messages.IronGolemMorph", "&5hub &8> &7You have selected the morph: &aIron golem");
			messages.set("Messages.SlimeMorph", "&5hub &8> &7You have selected the morph: &aSlime");
			messages.set("Messages.WitchMorph", "&5hub &8> &7You have selected the morph: &aWitch");
			messages.set("Messages.ArmorStandMorph", "&5hub &8> &7You have selected the morph: &aArmor stand");
			messages.set("Messages.SnowmanMorph", "&5hub &8> &7You have selected the morph: &aSnowman");
			messages.set("Messages.GhastMorph", "&5hub &8> &7You have selected the morph: &aGhast");
			messages.set("Messages.WitherMorph", "&5hub &8> &7You have selected the morph: &aWither");
			messages.set("Messages.EnderdragonMorph", "&5hub &8> &7You have selected the morph: &aEnderdragon");
			messages.set("Messages.GuardianMorph", "&5hub &8> &7You have selected the morph: &aGuardian");
			messages.set("Messages.HorseMorph", "&5hub &8> &7You have selected the morph: &aHorse");
			messages.set("Messages.RemovedMorph", "&5hub &8> &7You have removed your current morph");
			messages.set("Messages.NoMorph", "&5hub &8> &7You don't have any morph!");
			messages.set("Messages.DisabledBuild", "&5hub &8> &7You have &cdisabled &7your build mode");
			messages.set("Messages.EnabledBuild", "&5hub &8> &7You have &aenabled &7your build mode");
			// PvPMode and PvPMode2 both count down through %seconds%, one for entering PvP mode
			// and one for leaving it.
			messages.set("Messages.PvPMode", "&5hub &8> &7You will enter PvP mode in.. &6%seconds%");
			messages.set("Messages.PvPMode2", "&5hub &8> &7You will leave PvP mode in.. &6%seconds%");
			messages.set("Messages.DisabledPvP", "&5hub &8> &7You have &cdisabled &7your PvP");
			messages.set("Messages.EnabledPvP", "&5hub &8> &7You have &aenabled &7your PvP");
			
			try {
				// All keys above go to disk in this single write, so a failure leaves none of them
				// in the file, though they stay in memory for this run.
				messages.save(mfile);
			}catch(IOException e) {
				Bukkit.getConsoleSender().sendMessage("§4ERROR: §7Couldn't create messages.yml!");
			}
		}
		
		// stacker.yml is created with only a header. The players who enabled their stacker are
		// added later by other code.
		if(!stfile.exists()) {
			stacker.options().header("Version: " + Main.pl.getDescription().getVersion() + "\n"
					+ "Author: ExampleDev\n\n"
					+ "Don't change anything in here.. this is to save players that has enabled their stacker!");
			
			try {
				stacker.save(stfile);
			}catch(IOException e) {
				Bukkit.getConsoleSender().sendMessage("§4ERROR: §7Couldn't create stacker.yml!");
			}
		}
		
		// credits.yml starts empty apart from its header. Balances appear only after other code
		// sets them and calls saveCredits.
		if(!cfile.exists()) {
			credits.options().header("Version: " + Main.pl.getDescription().getVersion() + "\n"
					+ "Author: ExampleDev\n\n"
					+ "This is where all the players with credits will be stored!");
			
			try {
				credits.save(cfile);
			}catch(IOException e) {
				Bukkit.getConsoleSender().sendMessage("§4ERROR: §7Couldn't create credits.yml!");
			}
		}
		
		// getBoolean returns false for a missing key, so a config without
		// Settings.PermissionsManager skips both files below.
		if(Main.pl.getConfig().getBoolean("Settings.PermissionsManager") == true) {
			if(Main.pl.getConfig().getBoolean("Settings.PermissionsManager") == true) {
				if(!gfile.exists()) {
					groups.options().header("Version: " + Main.pl.getDescription().getVersion() + "\n"
							+ "Author: ExampleDev\n\n"
							+ "This is where all the groups will be stored!");
					
					// The value names the group section written next, Default. Renaming one
					// without the other leaves DefaultGroup pointing at a section that does not
					// exist.
					groups.set("DefaultGroup", "Default");
					
					// The set call on the same path replaces this section with a plain string, as
					// happens for Suffix and Permissions too.
					groups.createSection("Default.Prefix");
					groups.set("Default.Prefix", "&6<&ePlayer&6>&e");
					
					groups.createSection("Default.Suffix");
					// An empty suffix is stored as "" rather than left out, so the key exists from
					// the start.
					groups.set("Default.Suffix", "");
					
					groups.createSection("Default.Permissions");
					
					// Three permission nodes for the default group, stored as a YAML list in this
					// order.
					String[] perms = {"Hub.Particle.Crit", "Hub.Particle.Ender", "Hub.Particle.Love"};
					groups.set("Default.Permissions", Arrays.asList(perms));
					
					try {
						groups.save(gfile);
					}catch(IOException e) {
						Bukkit.getConsoleSender().sendMessage("§4ERROR: §7Couldn't create groups.yml!");
					}
				}
				
				// players.yml gets only a header, and entries are added by other code through
				// getPlayers and savePlayers.
				if(!pfile.exists()) {
					players.options().header("Version: " + Main.pl.getDescription().getVersion() + "\n"
							+ "Author: ExampleDev\n\n"
							+ "This is where all the players will be stored!");
					
					try {
						players.save(pfile);
					}catch(IOException e) {
						Bukkit.getConsoleSender().sendMessage("§4ERROR: §7Couldn't create players.yml!");
					}
				}
			}
		}
	}
	
	//return methods (all files)
	
	public FileConfiguration getSpawn() {
		// Returns the object that setup loaded, or the one the last reloadSpawn created. It is
		// null before setup.
		return spawn;
	}
	
	public FileConfiguration getGroups() {
		// Never null after setup, even with the permissions manager off. In that case it is an
		// empty configuration with no file behind it yet.
		return groups;
	}
	
	public FileConfiguration getPlayers() {
		// Like getGroups, this returns an empty configuration when the permissions manager is off.
		return players;
	}
	
	public FileConfiguration getScoreboard() {
		return scoreboard;
	}
	
	public FileConfiguration getMessages() {
		// Returns the live object, so a message changed through it shows at once but is lost on
		// the next reloadMessages unless saveMessages runs first.
		return messages;
	}
	
	public FileConfiguration getStacker() {
		return stacker;
	}
	
	public FileConfiguration getCredits() {
		return credits;
	}
	
	public FileConfiguration getUnique() {
		// Reads the object backed by unique_joins.yml.
		return unique;
	}
	
	//save methods (all files)
	
	public void saveSpawn() {
		try {
			// Writes the whole in-memory configuration over the file, so hand edits made to
			// spawn.yml since the last load are overwritten. A failure only prints a stack trace
			// and does not tell the caller.
			spawn.save(sfile);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	public void saveGroups() {
		try {
			// With the permissions manager off, the first call here creates groups.yml with only
			// what was set in memory, without the header or defaults that setup would write.
			groups.save(gfile);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	public void savePlayers() {
		try {
			// Like saveGroups, this can be the call that first creates players.yml when setup
			// skipped it.
			players.save(pfile);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	public void saveScoreboard() {
		try {
			// Writes back the scoreboard, including any change to UpdateTime or Lines made through
			// getScoreboard.
			scoreboard.save(scfile);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	public void saveMessages() {
		try {
			// Because setup never touches an existing messages.yml, this is the only method in
			// this class that changes a messages.yml already on disk.
			messages.save(mfile);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	public void saveStacker() {
		try {
			// Throws a NullPointerException if called before setup, since stacker and stfile are
			// still null; the same holds for every save method.
			stacker.save(stfile);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	public void saveCredits() {
		try {
			// Credits live only in memory between calls, so any change made without this save is
			// lost by the next reloadCredits.
			credits.save(cfile);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	public void saveUnique() {
		try {
			// Writes back unique_joins.yml after other code changes the stored count.
			unique.save(ufile);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	//reload methods (all files)
	
	public void reloadSpawn() {
		// Builds a new object rather than refreshing the old one. Anyone still holding the
		// reference from getSpawn keeps stale data, and unsaved changes in memory are dropped.
		spawn = YamlConfiguration.loadConfiguration(sfile);
	}
	
	public void reloadGroups() {
		// A missing groups.yml gives an empty configuration here, not the defaults that setup
		// writes.
		groups = YamlConfiguration.loadConfiguration(gfile);
	}
	
	public void reloadPlayers() {
		// Like reloadGroups, this yields an empty configuration while players.yml does not exist.
		players = YamlConfiguration.loadConfiguration(pfile);
	}
	
	public void reloadScoreboard() {
		// Picks up hand edits to scoreboard.yml. Code that needs new values must call
		// getScoreboard again after this.
		scoreboard = YamlConfiguration.loadConfiguration(scfile);
	}
	
	public void reloadMessages() {
		// Reloading is how edits to messages.yml take effect without rerunning setup, which would
		// skip the existing file anyway.
		messages = YamlConfiguration.loadConfiguration(mfile);
	}
	
	public void reloadStacker() {
		// Discards unsaved stacker changes in memory and replaces them with what is on disk.
		stacker = YamlConfiguration.loadConfiguration(stfile);
	}
	
	public void reloadCredits() {
		// Any balance changed in memory but not yet saved is lost by this call.
		credits = YamlConfiguration.loadConfiguration(cfile);
	}
	
	public void reloadUnique() {
		// Replaces the object from unique_joins.yml. A missing or broken file gives an empty
		// configuration, so the stored count is gone from memory too.
		unique = YamlConfiguration.loadConfiguration(ufile);
	}
	
}
