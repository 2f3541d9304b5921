/*
 * Counts block breaks toward a player's daily mining tasks. On each break that is not cancelled,
 * it scans the loaded daily task list for entries of the mining type. For each of the player's
 * three task slots, it checks whether the stored task name equals that entry's config name and the
 * slot's status is not yet complete. If so, and the broken block's type id matches, it adds one
 * point. When that point completes the slot, the player gets a message and the task's experience.
 * Every read and write goes through PlayerSQL, which runs its own query for each call.
 */
package de.telvivik.listener;

import de.telvivik.aufgaben.Aufgabe_Abbauen;
import de.telvivik.aufgaben.AufgabenHandler;
import de.telvivik.sql.PlayerSQL;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockDestroy implements Listener {

	@EventHandler
	public void onBlockDestory(BlockBreakEvent e)
	{
		// Breaks already cancelled earlier in event handling earn no points.
		if(e.isCancelled()) return;
		for(int i = 0;i < AufgabenHandler.täglicheaufgaben.size(); i++)
		{
			if(AufgabenHandler.täglicheaufgaben.get(i).gettyp().equals(Aufgabe_Abbauen.taskType)) {
				// One PlayerSQL per matching task entry, so each entry re-reads the player's row
				// from the database.
				PlayerSQL psql = new PlayerSQL();
				psql.setPlayer(e.getPlayer());
				if(!psql.taskCompleted(psql.getFirstTaskStatus())) {
				if(psql.getFirstTask().equals(AufgabenHandler.täglicheaufgaben.get(i).getconfigname())) {
					// The cast relies on the type check above: entries carrying the mining type
					// are expected to be Aufgabe_Abbauen.
					int id = ((Aufgabe_Abbauen) AufgabenHandler.täglicheaufgaben.get(i)).getBlockId();
					if(e.getBlock().getTypeId() == id) {
						psql.addOnePointToFirst();
						// Completion is checked again after the point is added, so the message and
						// experience come only with the point that makes progress equal the
						// required count. Later breaks are stopped by the outer check.
						if(psql.taskCompleted(psql.getFirstTaskStatus())) {
							e.getPlayer().sendMessage(AufgabenHandler.täglicheaufgaben.get(i).getname() + " completed!");
							psql.addExperience(AufgabenHandler.täglicheaufgaben.get(i).getxp());
						}
					}
				}
				}
				// Repeats the first-slot steps for the second slot, using its own task and status
				// columns.
				if(!psql.taskCompleted(psql.getSecondTaskStatus())) {
					if(psql.getSecondTask().equals(AufgabenHandler.täglicheaufgaben.get(i).getconfigname())) {
						int id = ((Aufgabe_Abbauen) AufgabenHandler.täglicheaufgaben.get(i)).getBlockId();
						if(e.getBlock().getTypeId() == id) {
							psql.addOnePointToSecond();
							if(psql.taskCompleted(psql.getSecondTaskStatus())) {
								e.getPlayer().sendMessage(AufgabenHandler.täglicheaufgaben.get(i).getname() + " completed!");
								psql.addExperience(AufgabenHandler.täglicheaufgaben.get(i).getxp());
							}
						}
					}
					}
				// Same steps for the third slot.
				if(!psql.taskCompleted(psql.getThirdTaskStatus())) {
					if(psql.getThirdTask().equals(AufgabenHandler.täglicheaufgaben.get(i).getconfigname())) {
						int id = ((Aufgabe_Abbauen) AufgabenHandler.täglicheaufgaben.get(i)).getBlockId();
						if(e.getBlock().getTypeId() == id) {
							psql.addOnePointToThird();
							if(psql.taskCompleted(psql.getThirdTaskStatus())) {
								e.getPlayer().sendMessage(AufgabenHandler.täglicheaufgaben.get(i).getname() + " completed!");
								psql.addExperience(AufgabenHandler.täglicheaufgaben.get(i).getxp());
							}
						}
					}
					}
			}
		}
	}
	
}
