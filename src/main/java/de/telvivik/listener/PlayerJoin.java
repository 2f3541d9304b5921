/*
 * On join, ensures the player has a database row and, on the first check of a new day, draws three
 * fresh daily tasks.
 */
package de.telvivik.listener;

import de.telvivik.sql.PlayerSQL;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		PlayerSQL psql = new PlayerSQL();
		psql.setPlayer(e.getPlayer());
		psql.createPlayer();
		psql.checkAndLoadNewTasks();
	}
	
}
