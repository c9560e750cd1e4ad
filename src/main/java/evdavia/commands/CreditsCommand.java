/*
 * Handles the credits command, whose give, remove and reset subcommands change an online player's
 * balance through a CreditsManager, then call fm.saveCredits() and notify both the sender and the
 * target with configured messages. Any sender, console included, may use it with
 * Hub.Command.Credits. Each subcommand checks its arguments in a fixed order and answers the first
 * failure with a usage or error message. An unknown subcommand, or reset naming a player who is
 * not online, gets no reply.
 */
package evdavia.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import evdavia.managers.CreditsManager;
import evdavia.managers.FileManager;

public class CreditsCommand implements CommandExecutor {
	
	/**
	 * Each instance of this command owns its own CreditsManager, and every branch that changes a
	 * balance through it calls fm.saveCredits() right after.
	 */
	CreditsManager cm = new CreditsManager();
	FileManager fm = FileManager.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("credits")) {
			if(sender.hasPermission("Hub.Command.Credits")) {
				if(args.length == 0) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.CreditsUsage")));					
					return true;
				} 
				// Reading args[0] is safe here because the empty case returned above.
				if(args[0].equalsIgnoreCase("give")) {
					if(args.length < 3) {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.CreditsGiveUsage")));
					} else {	
						Player target = Bukkit.getPlayer(args[1]);		
						if(target == null) {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.OfflinePlayer").replace("%player%", args[1])));
						} else if(!isAmount(args[2])) {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.CreditsGiveUsage")));
						} else if(args[2].equals("0")) {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.WhyGive0")));
						} else {
							if(args[2].contains("-")) {
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.No-")));
							} else {
									cm.addBalance(target, Integer.valueOf(args[2]));
									fm.saveCredits();
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GaveTarget").replaceAll("%amount%", args[2]).replaceAll("%target%", args[1])));
									target.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.XAmountAdded").replaceAll("%amount%", args[2]).replaceAll("%player%", sender.getName())));
							}
						}
					}
				} else if(args[0].equalsIgnoreCase("remove")) {
					if(args.length < 3) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.CreditsRemoveUsage")));
					} else {
						Player target = Bukkit.getPlayer(args[1]);
						// A target whose balance is below 1, for example 0, is refused before the
						// amount is even parsed.
						int minBalance = 1;
						if(target == null) {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.OfflinePlayer").replace("%player%", args[1])));
						} else if(cm.getBalance(target) < minBalance) {
							// '&' is turned into '§' before translation as well, so
							// translateAlternateColorCodes finds no '&' left in this message.
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.TargetHas0").replaceAll("&", "§").replaceAll("%target%", args[1])));
						} else if(!isAmount(args[2])) {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.CreditsRemoveUsage")));
						} else {
							int amount = Integer.valueOf(args[2]);	
							// The balance check runs before the zero and minus checks: with a
							// balance of 3, amount 10 gives TargetDoesntHave, "0" passes it and
							// gets WhyRemove0, and "-5" passes it (3 < -5 is false) and gets the
							// No- message.
							if(cm.getBalance(target) < amount) {
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.TargetDoesntHave").replaceAll("&", "§").replaceAll("%target%", args[1]).replaceAll("%amount%", args[2])));
							} else {
								if(args[2].equals("0")) {
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.WhyRemove0")));
								} else {
									if(args[2].contains("-")) {
										sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.No-")));
									} else {
										cm.removeBalance(target, Integer.valueOf(args[2]));
										fm.saveCredits();
										sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.RemovedXAmount").replaceAll("%target%", args[1]).replaceAll("%amount%", args[2])));
										target.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.XAmountRemoved").replaceAll("%amount%", args[2]).replaceAll("%player%", sender.getName())));
									}
								}
							}
						}
					}
				} else if(args[0].equalsIgnoreCase("reset")) {
					// Reset needs only the target name; extra arguments are ignored.
					if(args.length < 2) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.CreditsResetUsage")));
					} else {
						Player target = Bukkit.getPlayer(args[1]);
						if(target != null) {
							cm.resetBalance(target);
							fm.saveCredits();
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.ResetTarget").replaceAll("%target%", args[1])));
							target.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.YouHaveBeenReset").replaceAll("%player%", sender.getName())));
						}
					}
				}
			} else {
				// This condition always holds in the else branch, so the no-permission message is
				// always sent here.
				if(!sender.hasPermission("Hub.Command.Credits")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
						return true;
					}
				}
			}
		return true;
		}

	/** Whether the amount is a whole number that fits an int, as Integer.valueOf needs. */
	private static boolean isAmount(String amount) {
		// For example "42" returns true, while "abc" or a value beyond the int range such as
		// "3000000000" returns false.
		try {
			Integer.valueOf(amount);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

}
