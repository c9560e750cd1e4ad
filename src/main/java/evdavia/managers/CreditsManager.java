/*
 * Keeps each player's credit balance as an int under Players.<name> in the credits file and saves
 * after every change. Add and remove read the current balance, which is 0 when the key is absent,
 * and then write through setBalance.
 */
package evdavia.managers;

import org.bukkit.OfflinePlayer;

public class CreditsManager {

	FileManager fm = FileManager.getInstance();

	public int getBalance(OfflinePlayer p) {

		return fm.getCredits().getInt("Players." + p.getName());

	}

	public void addBalance(OfflinePlayer p, int amnt) {

		setBalance(p, getBalance(p) + amnt);
		fm.saveCredits();

	}

	public void removeBalance(OfflinePlayer p, int amnt) {

		setBalance(p, getBalance(p) - amnt);
		fm.saveCredits();

	}

	public void setBalance(OfflinePlayer p, int amnt) {

		fm.getCredits().set("Players." + p.getName(), amnt);
		fm.saveCredits();

	}

	public void resetBalance(OfflinePlayer p) {

		// Setting null deletes the key, so later getBalance calls return 0.
		fm.getCredits().set("Players." + p.getName(), null);
		fm.saveCredits();

	}

}
