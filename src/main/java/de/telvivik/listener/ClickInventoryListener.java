/*
 * Handles clicks in the reward menu, an inventory whose title holds the marker text followed by a
 * page number. Every click in it is cancelled, so its items stay in place. Clicked items with a
 * display name act as buttons: the page buttons reopen the menu one page back or forward through
 * OpenGUI. A chest named like a loaded reward claims that reward if the player has enough
 * experience and has not claimed it before. A claim records the reward name in the database first,
 * then runs the reward's command from the console.
 */
package de.telvivik.listener;

import de.telvivik.cmd.OpenGUI;
import de.telvivik.messasges.Message;
import de.telvivik.reward.RewardHandler;
import de.telvivik.sql.PlayerSQL;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ClickInventoryListener implements Listener {

	@EventHandler
	public void clickInventory(InventoryClickEvent e)
	{
		if(e.getInventory() != null)
		{
			if(e.getInventory().getName().contains("§bTelvivik"))
			{
				e.setCancelled(true);
				if(e.getCurrentItem() != null)
				{
					// the page number follows the title of the inventory
					String s = e.getInventory().getName();
					s = s.replace("§bTelvivik", " ");
					s = s.replaceAll(" ", "");
					// Example: title "§bTelvivik 2" becomes "  2" after the replace, then "2" once
					// spaces are removed, giving page 2. Any other leftover text makes
					// Integer.valueOf throw NumberFormatException.
					int seitenzahl = Integer.valueOf(s);
					if(e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().hasDisplayName())
					{
						if(e.getCurrentItem().getItemMeta().getDisplayName().equals("Previous page"))
						{
							OpenGUI.openSeite((Player) e.getWhoClicked(), seitenzahl-1);
						}
						if(e.getCurrentItem().getItemMeta().getDisplayName().equals("Next page"))
						{
							OpenGUI.openSeite((Player) e.getWhoClicked(), seitenzahl+1);
						}
						if(e.getCurrentItem().getType().equals(Material.CHEST))
						{
							// The loop does not stop at the first match, so every loaded reward
							// whose name equals the clicked chest's name is processed.
							for(int j = 0; j < RewardHandler.rewardlist.size(); j++)
							{
								if(e.getCurrentItem().getItemMeta().getDisplayName().equals(RewardHandler.rewardlist.get(j).getname())) {
									// Example: a reward with number 5 needs at least 15
									// experience. Experience is only compared here, not deducted.
									PlayerSQL psql = new PlayerSQL();
									psql.setPlayer((Player) e.getWhoClicked());
									// required experience is three times the reward number
									if(psql.getExperience() >= (RewardHandler.rewardlist.get(j).getnumber() *3)) {
										if(!psql.hasEarnd(RewardHandler.rewardlist.get(j).getname()))
										{
											e.getWhoClicked().sendMessage(Message.rewardEarnd);
											// The name is stored before the command is dispatched.
											psql.addEarnd(RewardHandler.rewardlist.get(j).getname());
											String command = RewardHandler.rewardlist.get(j).getcommand();
											// Every occurrence of %player% is replaced with the
											// clicker's name.
											if(command.contains("%player%")) {
												command = command.replace("%player%", e.getWhoClicked().getName());
											}
											// Runs as the console sender, so the command is not
											// limited by the clicking player's permissions.
											Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
										}else {
											e.getWhoClicked().sendMessage(Message.alreadyEarnd);
										}
									}else {
										e.getWhoClicked().sendMessage(Message.tooLowXp);
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	
}
