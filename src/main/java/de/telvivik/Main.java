/*
 * Plugin entry point. On enable it checks that config.yml holds at least three tasks and one
 * reward, and only then connects to MySQL, loads the configuration and registers the inventory,
 * join and block listeners. Command executors are set up afterwards in every case. That keeps
 * /addtask available for filling an empty config, while /cp and the in-memory task and reward
 * lists depend on the same two checks.
 */
package de.telvivik;

import de.telvivik.aufgaben.AufgabenHandler;
import de.telvivik.cmd.AddAufgabe;
import de.telvivik.cmd.CP;
import de.telvivik.file.Config;
import de.telvivik.listener.BlockDestroy;
import de.telvivik.listener.ClickInventoryListener;
import de.telvivik.listener.PlayerJoin;
import de.telvivik.reward.RewardHandler;
import de.telvivik.sql.MySQL;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	@Override
	  public void onEnable() {
		if(Utils.isTasksConfigured()&&Utils.isRewardsConfigured()) {
    	MySQL.connect();
		Config.loadConfiguration();  
		registerListeners();
		}else {
			System.out.println("---------------------------------");
			System.out.println("Telvivik not configured");
			System.out.println("---------------------------------"); 
		}
		// This runs outside the check, so operators can still add tasks while the plugin reports
		// itself as not configured.
		addcommands();
	 }
	   
	   
	   public void addcommands() {
		   this.getCommand("addtask").setExecutor(new AddAufgabe());
		   if(Utils.isTasksConfigured()) {
			   this.getCommand("cp").setExecutor(new CP());
			   if(Utils.isRewardsConfigured()) {
				   AufgabenHandler.loadinArraylist();
				   RewardHandler.loadinArraylist();
			   }else {
				   System.out.println("---------------------------------");
				   System.out.println("Add rewards to Telvivik");
				   System.out.println("---------------------------------");
			   }
		   }else {
		   System.out.println("---------------------------------");
		   System.out.println("Add atleast 3 tasks to Telvivik");
		   System.out.println("---------------------------------");
		   }
	   }
	  
	    public void registerListeners() {
		Bukkit.getPluginManager().registerEvents(new ClickInventoryListener(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerJoin(), this);
		Bukkit.getPluginManager().registerEvents(new BlockDestroy(), this);
	    } 	
}
