/*
 * Builds one page of a 36-slot reward inventory for a player: experience progress in the top row,
 * up to three reward chests, the player's three tasks and page buttons. Setters return the page
 * for chaining; setSeitenzahl must run first because it creates the inventory the others fill, and
 * setPlayer must precede setTasks, setXP and openInventory.
 */
package de.telvivik.gui;

import de.telvivik.Utils;
import de.telvivik.aufgaben.Aufgabe;
import de.telvivik.reward.Reward;
import de.telvivik.reward.RewardHandler;
import de.telvivik.sql.PlayerSQL;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Seite {
	

	private Inventory inventory;
	private Player player;
	private int seitenzahl;
	private ArrayList<Reward> rewards = new ArrayList<Reward>();

	public Seite setPlayer(Player player){
		this.player = player;
		return this;
	}
	
	public void openInventory(){
		player.openInventory(inventory);
	}
	
	
	/**
	 * Page n takes rewards at indices 3n-3 to 3n-1, skipping those past the list end; with 7
	 * rewards page 3 takes only index 6. Calling it twice appends the same rewards again.
	 */
	public void loadRewards(){
		if(seitenzahl == 0) return;
		int highest = seitenzahl*3;
		int under = highest - 3;
		for(int i = under; i<highest; i++){
			if(i<RewardHandler.rewardlist.size())
			rewards.add(RewardHandler.rewardlist.get(i));
		}
	}
	
	/**
	 * The page count is ceil(rewards / 3), so 7 rewards give 3 pages.
	 */
	public static int getSeiten(){
		int anzahlRewards = RewardHandler.rewardlist.size();

		double d1 = ((double) anzahlRewards)/3;

		int seitenanzahl = (int) Math.ceil(d1);
		return seitenanzahl;
	}
	
	public static int getAnzahlRewards(){
		return RewardHandler.rewardlist.size();
	}
	
	public Seite setSeitenzahl(int seitenzahl){
		// Creates a fresh empty inventory, so items set before this call are discarded.
		inventory = Bukkit.createInventory(null, 36, "§bTelvivik "+seitenzahl);
		this.seitenzahl = seitenzahl;
		return this;
	}
	
	public ArrayList<Reward> getrewardlist(){
		return rewards;
	}
	

	public String getrewards(){
		// Needs at least three loaded rewards, otherwise get throws IndexOutOfBoundsException; the
		// result is each command followed by a colon.
		if(seitenzahl == 0) return null;
		
		String all = "";
		all +=rewards.get(0).getcommand()+":";
		all +=rewards.get(1).getcommand()+":";
		all +=rewards.get(2).getcommand()+":";

		return all;
	}
	
	public Seite setrewardchests(){
		// Chests go in slots 11, 14 and 17, each stack's amount being the reward's number.
		int slot = 11;
		for(int i = 0; i<rewards.size();i++){
			inventory.setItem(slot, createStack(Material.CHEST, rewards.get(i).getname(), rewards.get(i).getlore(), rewards.get(i).getnumber()));
			slot+=3;
		}
		return this;
	}
	
	public static ItemStack createStack(Material material, String name, String lore, int amount){
		ItemStack itemstack = new ItemStack(material);
		ItemMeta itemmeta = itemstack.getItemMeta();
		itemmeta.setDisplayName(name);
		ArrayList<String> lorelist = new ArrayList<>();
		lorelist.add(lore);
		itemmeta.setLore(lorelist);
		itemstack.setItemMeta(itemmeta);
		itemstack.setAmount(amount);
		return itemstack;
	}
	
	public static ItemStack createStackTwoLores(Material material, String name, String lore1, String lore2){
		ItemStack itemstack = new ItemStack(material);
		ItemMeta itemmeta = itemstack.getItemMeta();
		itemmeta.setDisplayName(name);
		ArrayList<String> lorelist = new ArrayList<>();
		lorelist.add(lore1);
		lorelist.add(lore2);
		itemmeta.setLore(lorelist);
		itemstack.setItemMeta(itemmeta);
		return itemstack;
	}
	
	public Seite setForwardAndBack(){
		// Page 1 gets no back button, and the last page as counted by getSeiten no forward button.
		if(seitenzahl!=1){
			inventory.setItem(27, createStack(Material.STONE_BUTTON, "Previous page", "", 1));
		}
		if(getSeiten()!=seitenzahl){
			inventory.setItem(35, createStack(Material.STONE_BUTTON, "Next page", "", 1));
		}
		return this;
	}
	
	public Seite setTasks(){
		PlayerSQL psql = new PlayerSQL();
		psql.setPlayer(player);
		// Tasks fill slots 29, 31 and 33, with description and status as the two lore lines.
		Aufgabe aufgabe1  = Utils.getAufgabe(psql.getFirstTask());
		Aufgabe aufgabe2  = Utils.getAufgabe(psql.getSecondTask());
		Aufgabe aufgabe3  = Utils.getAufgabe(psql.getThirdTask());
		inventory.setItem(29, createStackTwoLores(Material.PAPER, aufgabe1.getname(), aufgabe1.getDescription(), psql.getFirstTaskStatus()));
		inventory.setItem(31, createStackTwoLores(Material.PAPER, aufgabe2.getname(), aufgabe2.getDescription(), psql.getSecondTaskStatus()));
		inventory.setItem(33, createStackTwoLores(Material.PAPER, aufgabe3.getname(), aufgabe3.getDescription(), psql.getThirdTaskStatus()));
		return this;
	}
	
	// First row shows the experience reached on this page: green panes for reached points, white for the rest
	public Seite setXP(){
		PlayerSQL psql = new PlayerSQL();
		psql.setPlayer(player);
		// Each page covers 9 points: with 12 experience, page 2 fills 12-9=3 green panes and page
		// 1 all nine. On a later page howoften is zero or negative, so no green pane is set.
		if(psql.getExperience()<9*seitenzahl){
			int sz = seitenzahl - 1;
			int howoften = psql.getExperience()-(9*sz);
			for(int i = 0; i<howoften; i++){
				inventory.setItem(i, createStainedColoredGlass((short) 5));
			}
		}else{
			for(int i = 0; i<9; i++){
				inventory.setItem(i, createStainedColoredGlass((short) 5));
			}
		}
		// Any still-empty slot of the row becomes white glass, so the row ends up full.
		for(int i = 0; i<9; i++){
			if(inventory.getItem(i)== null){
				inventory.setItem(i, createStainedColoredGlass((short) 0));
			}
		}
		return this;
	}
	
	public ItemStack createStainedColoredGlass(short color){
		// The damage value sets the pane colour; the blank display name hides the item name.
		ItemStack itemstack = new ItemStack(Material.STAINED_GLASS_PANE, 1, color);
		ItemMeta meta = itemstack.getItemMeta();
		meta.setDisplayName(" ");
		itemstack.setItemMeta(meta);
		return itemstack;
	}
}
