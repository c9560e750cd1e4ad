package evdavia.events;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.potion.PotionEffectType;

import evdavia.Main;
import evdavia.managers.FileManager;
import evdavia.managers.PermissionsManager;

/**
 * Gives a joining player the hub state, their permissions, the join messages, the hub spawn and
 * hides the vanished players from them and them from the players who hid everyone.
 */
public class JoinEvents implements Listener {

	FileManager fm = FileManager.getInstance();

	private final Main pl;

	public JoinEvents(Main pl) {this.pl = pl;}

	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();

		///Nothing is given in disabled worlds
		for(String list : pl.getConfig().getStringList("DisabledWorlds")){
			if(p.getWorld().getName().equals(list))return;
		}

		// A returning player (already in the players file) gets their stored permissions again.
		// This runs before hubState, whose createPlayerData gives a new player theirs.
		if(pl.getConfig().getBoolean("Settings.PermissionsManager")){
			if(fm.getPlayers().contains(p.getName())){
				PermissionsManager.givePermissions(p);
			}
		}

		///The same hub state onEnable gives every online player
		pl.hubState(p);
		p.removePotionEffect(PotionEffectType.SPEED);
		p.removePotionEffect(PotionEffectType.JUMP);

		///First join: count it in unique_joins.yml and broadcast it
		if(!p.hasPlayedBefore()){
			int joins = fm.getUnique().getInt("UniqueJoins") + 1;
			fm.getUnique().set("UniqueJoins", joins);
			fm.saveUnique();
			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.FirstJoin")
					.replaceAll("%player%", p.getName())
					.replaceAll("%unique_joins%", String.valueOf(joins))));
		}

		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.Join")
				.replaceAll("%player%", p.getName())));

		//No Xp Bar
		if(pl.getConfig().getBoolean("Settings.NoXpBar")){p.setLevel(-10);}

		//SpawnOnJoin: the hub read from spawn.yml
		if(pl.getConfig().getBoolean("Settings.SpawnOnJoin")){
			if(!fm.getSpawn().contains("spawn.world")){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoHub")));
			}else{
				p.teleport(SmallEvents.hub());
			}
		}

		///Vanished players stay hidden from the joiner
		for(Player vanished : pl.vanish){
			p.hidePlayer(vanished);
		}
		///Players who hid everyone with the PlayerVanish item do not see the joiner
		for(Player hider : pl.hidingAll){
			hider.hidePlayer(p);
		}
	}
}
