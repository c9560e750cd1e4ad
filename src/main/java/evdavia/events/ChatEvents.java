/*
 * Handles every async chat line, with each of the four handlers first returning when the player's
 * world name is listed in DisabledWorlds. Chat is colored for permitted players and formatted from
 * ChatFormat; lines from staff-chat users are diverted to staff; lines holding a web or IP address
 * are cancelled and reported; and a player waiting in petname has the line taken as a pet name.
 * The handlers share Main's config, staffchat, pet and petname collections and FileManager's
 * files.
 */
package evdavia.events;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import evdavia.Main;
import evdavia.managers.FileManager;

public class ChatEvents implements Listener {
  
  /**
   * Its messages file supplies the chat texts, and its players and groups files supply the rank
   * prefix and suffix.
   */
  FileManager fm = FileManager.getInstance();
 
  private final Main pl;
 
  public ChatEvents(Main main){
    pl = main;
  }
  	
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		for(String list : pl.getConfig().getStringList("DisabledWorlds")){
			if(p.getWorld().getName().equals(list)){
				return;
			}
		}
		if(p.hasPermission("Hub.ChatColors")){
			e.setMessage(colors(e.getMessage()));
		}
		if(pl.getConfig().getBoolean("Settings.ChatFormat")){
			if(pl.getConfig().getBoolean("Settings.PermissionsManager")){
				// The players file maps "<name>.Group" to a group name, and the groups file holds
				// that group's Prefix and Suffix; for a player Steve whose Steve.Group is Admin,
				// Admin.Prefix and Admin.Suffix are read.
				String prefix = ChatColor.translateAlternateColorCodes('&', fm.getGroups().getString(
						fm.getPlayers().getString(e.getPlayer().getName() + ".Group") + ".Prefix"));
				String suffix = ChatColor.translateAlternateColorCodes('&', fm.getGroups().getString(
						fm.getPlayers().getString(e.getPlayer().getName() + ".Group") + ".Suffix"));
				// Bukkit fills the first %s with the display name and the second with the message,
				// so a ChatFormat of "%prefix%%name%: %message%" becomes "<prefix>%s: %s"; plain
				// replace inserts the prefix without regex handling.
				e.setFormat(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("ChatFormat")
						.replace("%prefix%", prefix)
						.replace("%suffix%", suffix)
						.replaceAll("%name%", "%s")
						.replaceAll("%message%", "%s")));
			}else{
				e.setFormat(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("ChatFormat")
						.replaceAll("%prefix%", "Remove this")
						.replaceAll("%suffix%", "Remove this")
						.replaceAll("%name%", "%s")
						.replaceAll("%message%", "%s")));
			}
		}else if(pl.getConfig().getBoolean("Settings.ChatFormat") == false){
			return;
		}
	}
	
	@EventHandler
	public void onStaffChat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		for(String list : pl.getConfig().getStringList("DisabledWorlds")){
			if(p.getWorld().getName().equals(list)){
				return;
			}
		}
		// Only players holding the notify permission and also listed in staffchat are diverted;
		// everyone else chats normally.
		if(p.hasPermission("Hub.Staffchat.Notify")){
			if(pl.staffchat.contains(p.getName())){
				e.setCancelled(true);
				// quoteReplacement keeps '$' and '\' in chat text literal. The cancelled line goes
				// to every holder of Hub.Staffchat.Notify.
				Bukkit.broadcast(ChatColor.translateAlternateColorCodes('&',fm.getMessages().getString("Messages.Format")
						.replaceAll("%player%", p.getName())
						.replaceAll("%message%", Matcher.quoteReplacement(e.getMessage()))), "Hub.Staffchat.Notify");
			}
		}
	}

	@EventHandler
	public void onAdvertise(AsyncPlayerChatEvent e){
		for(String list : pl.getConfig().getStringList("DisabledWorlds")){
			if(e.getPlayer().getWorld().getName().equals(list)){
				return;
			}
		}
		if(pl.getConfig().getBoolean("Settings.AntiAdvertise")){
			Player p = e.getPlayer();
			// Case-insensitive match for a dotted host ending in one of the listed domains, or
			// four dot-separated groups of one to three digits, each optionally followed by a
			// colon and a 2-to-5-digit port, so "play.foo.net:25565" matches whole.
			Pattern pattern = Pattern.compile("(?i)(((([a-zA-Z0-9-]+\\.)+(de|eu|com|net|to|gs|me|info|biz|tv|au|org))|([0-9]{1,3}\\.){3}[0-9]{1,3})(\\:[0-9]{2,5})?)");
			Matcher matcher = pattern.matcher(e.getMessage());
			// Each match is handled separately, so a message naming two addresses from a player
			// without the bypass sends staff two alerts, each with %advertised% set to its own
			// address and %n turned into a line break.
			while (matcher.find()){  
				String match = matcher.group(0);
				if (!p.hasPermission("Hub.Bypass.Advertising")){
					e.setCancelled(true);
					Bukkit.broadcast(ChatColor.translateAlternateColorCodes('&',fm.getMessages()
							.getString("Messages.Advertising")
							.replaceAll("%player%", p.getName())
							.replaceAll("%n", "\n")
							.replaceAll("%advertised%", match)), "Hub.Staff");
				}
			}
		}else{
			return;
		}
	}
	
	@EventHandler
	public void onPetRename(AsyncPlayerChatEvent e){
		for(String list : pl.getConfig().getStringList("DisabledWorlds")){
			if(e.getPlayer().getWorld().getName().equals(list)){
				return;
			}
		}
		Player p = e.getPlayer();
		// The next chat line becomes the pet's name with & codes applied. Removal from petname
		// means only one line is consumed. Chat arrives off the main thread, so the pet and
		// petname are changed in a task on the main thread.
		if(pl.petname.contains(p)){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&',fm.getMessages().getString("Messages.PetRenameSuccess")
					.replaceAll("%pet_name%", Matcher.quoteReplacement(ChatColor.translateAlternateColorCodes('&',e.getMessage())))));
			e.setCancelled(true);
			Bukkit.getScheduler().runTask(pl, new Runnable() {
				public void run() {
					pl.pet.get(p).setCustomName(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
					pl.pet.get(p).setCustomNameVisible(true);
					pl.petname.remove(p);
				}
			});
		}
	}
	
    public static String colors(String msg) { return ChatColor.translateAlternateColorCodes('&', msg); }
}
