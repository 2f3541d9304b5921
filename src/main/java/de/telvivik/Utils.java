/*
 * Static helpers for the plugin config: integer parsing for command arguments, building a standard
 * task from a config key, and the two checks Main uses to decide whether the plugin is usable.
 */
package de.telvivik;

import de.telvivik.aufgaben.Aufgabe;
import de.telvivik.aufgaben.Aufgabe_Standard;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import org.bukkit.Bukkit;

public class Utils {
	
	/**
	 * Returns false for anything Integer.valueOf rejects, including values outside int range such
	 * as "3000000000".
	 */
	public static boolean isInt(String string) {
	      boolean bool = true;
	      try {
	         Integer.valueOf(string);
	      } catch (NumberFormatException e) {
	        bool = false;
	      }
	      return bool;
	   }
	
	/**
	 * Reads exp, type and desc under Aufgaben.<key>. The key serves as both name and config name,
	 * and points to complete stays at 0.
	 */
	public static Aufgabe getAufgabe(String configstring) {
		Aufgabe aufgabe = new Aufgabe_Standard().setconfigname(configstring).earnxp(Main.getPlugin(Main.class).getConfig().getInt("Aufgaben." + configstring + ".exp")).setname(configstring).settype(Main.getPlugin(Main.class).getConfig().getString("Aufgaben." + configstring + ".type")).setDescription(Main.getPlugin(Main.class).getConfig().getString("Aufgaben." + configstring + ".desc"));
		return aufgabe;
	}
	
	public static boolean isTasksConfigured() {
		File cfg = new File(Bukkit.getServer().getPluginManager().getPlugin("Telvivik").getDataFolder().getPath(), "config.yml");
	      if (!cfg.exists()) {
	         	try {
		cfg.createNewFile();
	      } catch (IOException e) {
		e.printStackTrace();
	}
	}
		// A missing Aufgaben section makes getConfigurationSection return null, and the catch
		// turns that into false.
		try {
		Set<String> list  = Main.getPlugin(Main.class).getConfig().getConfigurationSection("Aufgaben").getKeys(false);
			int i = 0;
		for(Object o : list) {
			 i++;
		}
		// At least three task keys are required here, while the reward check below needs only one.
		if(i>2) {
			return true;
		}
		return false;
		}catch(NullPointerException e) {
		return false;
		}
	}
	
	public static boolean isRewardsConfigured() {
		File cfg = new File(Bukkit.getServer().getPluginManager().getPlugin("Telvivik").getDataFolder().getPath(), "config.yml");
	      if (!cfg.exists()) {
	         	try {
		cfg.createNewFile();
	      } catch (IOException e) {
		e.printStackTrace();
	}
	}
		try {
		Set<String> list  = Main.getPlugin(Main.class).getConfig().getConfigurationSection("Reward").getKeys(false);
			int i = 0;
		for(Object o : list) {
			 i++;
		}
		if(i>0) {
			return true;
		}
		return false;
		}catch(NullPointerException e) {
		return false;
		}
	}
	
	
}
