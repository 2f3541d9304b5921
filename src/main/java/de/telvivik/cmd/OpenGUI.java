/*
 * Builds a Seite for the given page and player, filling rewards, navigation, tasks and XP before
 * opening the inventory.
 */
package de.telvivik.cmd;

import de.telvivik.gui.Seite;

import org.bukkit.entity.Player;

public class OpenGUI {
	public static void openSeite(Player p, int seitenzahl) {
		Seite seite = new Seite();
		seite.setSeitenzahl(seitenzahl);
		seite.loadRewards();
		seite.setrewardchests();
		seite.setForwardAndBack();
		seite.setPlayer(p);
		seite.setTasks();
		seite.setXP();
		seite.openInventory();
	}
}
