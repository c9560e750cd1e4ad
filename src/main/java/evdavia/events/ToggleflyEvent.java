package evdavia.events;

import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleFlightEvent;

import evdavia.Main;

public class ToggleflyEvent implements Listener {

	private final Main pl;

	public ToggleflyEvent(Main pl) {

		this.pl = pl;

	}

	@EventHandler
	public void onToggleFlight(PlayerToggleFlightEvent e) {

		Player p = e.getPlayer();

		for (String list : (pl.getConfig().getStringList("DisabledWorlds"))) {

			if (p.getWorld().getName().equals(list)) {

				return;

			}

		}

		// With double jump on, players in pl.pvp are refused the flight toggle. Creative players
		// and players in pl.fly fly as normal; everyone else gets the launch.
		if (pl.getConfig().getBoolean("Settings.DoubleJump")) {

			if (pl.pvp.contains(p)) {

				e.setCancelled(true);

			} else if (p.getGameMode() != GameMode.CREATIVE && !pl.fly.contains(p)) {

				e.setCancelled(true);
				// Allow-flight is switched off, so another toggle can't fire until it is
				// granted again.
				p.setAllowFlight(false);
				p.setFlying(false);
				// Both values are read as ints, so fractions are dropped. For example, 2 and 1
				// give twice the look direction with vertical speed 1.
				p.setVelocity(p.getLocation().getDirection()
						.multiply(pl.getConfig().getInt("DoubleJumpMultiply")).setY(pl.getConfig().getInt("DoubleJumpY")));
				p.playSound(p.getLocation(), Sound.WITHER_SHOOT, 1, 1);
				
				
			}

		}

	}

}
