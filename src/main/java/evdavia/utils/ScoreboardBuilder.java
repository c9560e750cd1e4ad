/*
 * Draws a per-player sidebar from the Lines and Title entries of the scoreboard file. Placeholders
 * in the lines are filled with the player's credits, rank, player counts and name. buildScoreboard
 * gives the player a new scoreboard on every call, and onEnableLoop calls it for every online
 * player from a repeating main-thread task. Players in a world listed under DisabledWorlds, or all
 * players when Settings.Scoreboard is false, are skipped and keep whatever scoreboard they already
 * had.
 */
package evdavia.utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

import evdavia.Main;
import evdavia.managers.CreditsManager;
import evdavia.managers.FileManager;

public class ScoreboardBuilder {
	
	private final Main pl;
    /**
     * Credit balances come from this instance, while the file manager is a shared singleton.
     */
    CreditsManager cm = new CreditsManager();
    FileManager fm = FileManager.getInstance();
   
    public ScoreboardBuilder(Main pl){
    		this.pl = pl;
    }

    public void buildScoreboard(Player player){
    		for(String list : pl.getConfig().getStringList("DisabledWorlds")){
    			if(player.getWorld().getName().equals(list)){
    				return;
    			}
    		}
    		if(!pl.getConfig().getBoolean("Settings.Scoreboard")){
    			return;
    		}
        ScoreboardManager manager = Bukkit.getScoreboardManager();
        Scoreboard scoreboard = manager.getNewScoreboard();
        for (Objective objectives : scoreboard.getObjectives())
        objectives.unregister();
        // Each update starts from a new board and a new objective, so no lines carry over from the
        // previous update.
        Objective objective = scoreboard.registerNewObjective("test", "dummy");
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        // Scores count down from the number of lines so that the first configured line sits at the
        // top. With three lines, the scores are 3, 2 and 1.
        int size = fm.getScoreboard().getStringList("Lines").size();
        for(String lines : fm.getScoreboard().getStringList("Lines")){
			// When the built-in permissions manager is on, the rank comes from the player's
			// <name>.Group entry in the players file. Otherwise it is the Vault primary group, or
			// the text 'Install Vault' when Vault is not enabled. Two lines that render to the
			// same text share one entry, and the later score replaces the earlier one.
			if(pl.getConfig().getBoolean("Settings.PermissionsManager")){
				Score score = objective.getScore(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%credits%", String.valueOf(cm.getBalance(player))).replaceAll("%rank%", fm.getPlayers().getString(player.getName() + ".Group")).replaceAll("%maxplayers%", String.valueOf(Bukkit.getMaxPlayers())).replaceAll("%players_online%", String.valueOf(Bukkit.getOnlinePlayers().size())).replaceAll("%player%", player.getName())));
				score.setScore(size);
			} else {
				if(Bukkit.getPluginManager().isPluginEnabled("Vault")){
					Score score = objective.getScore(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%credits%", String.valueOf(cm.getBalance(player))).replaceAll("%rank%", pl.perms.getPrimaryGroup(player)).replaceAll("%maxplayers%", String.valueOf(Bukkit.getMaxPlayers())).replaceAll("%players_online%", String.valueOf(Bukkit.getOnlinePlayers().size())).replaceAll("%player%", player.getName())));
					score.setScore(size);
				} else {
					Score score = objective.getScore(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%credits%", String.valueOf(cm.getBalance(player))).replaceAll("%rank%", "Install Vault").replaceAll("%maxplayers%", String.valueOf(Bukkit.getMaxPlayers())).replaceAll("%players_online%", String.valueOf(Bukkit.getOnlinePlayers().size())).replaceAll("%player%", player.getName())));
					score.setScore(size);
				}
			}
			size--;
    		}
        player.setScoreboard(scoreboard);
        // The title is set after the board has been given to the player. The objective stays live,
        // so the new title still shows.
        objective.setDisplayName(ChatColor.translateAlternateColorCodes('&', fm.getScoreboard().getString("Title")));
        
    }

    public void onEnableLoop(){
        // The first run comes after 1 tick, then the task repeats every UpdateTime seconds; for
        // example, an UpdateTime of 5 gives 5*20 = 100 ticks. UpdateTime is read only once here,
        // so a changed value needs a new schedule.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable(){
            @Override
            public void run(){
                for(Player all : Bukkit.getOnlinePlayers()){
                    buildScoreboard(all);
            }
        }
        }, 1L, fm.getScoreboard().getInt("UpdateTime")*20);
  }
 
}
