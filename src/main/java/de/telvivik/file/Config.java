/*
 * Writes task and reward entries into the plugin's config under the Aufgaben and Reward sections,
 * saving the file after each write. Task entries are keyed by task name, so adding a task whose
 * name already exists overwrites that entry; reward entries are keyed by an index.
 */
package de.telvivik.file;

import de.telvivik.Main;
import de.telvivik.aufgaben.Aufgabe;
import de.telvivik.aufgaben.Aufgabe_Abbauen;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

public class Config {
	public static FileConfiguration customConfig;
	public static File customConfigFile;
	public static void loadConfiguration(){
		// Copies the bundled default values into the live config before saving, so keys missing on
		// disk get filled in.
		Main.getPlugin(Main.class).getConfig().options().copyDefaults(true);
		Main.getPlugin(Main.class).saveConfig();
	}


	public static void addAufgabetoconfig(Aufgabe aufgabe){
		Main.getPlugin(Main.class).getConfig().set("Aufgaben."+aufgabe.getname()+".name", aufgabe.getname());
		Main.getPlugin(Main.class).getConfig().set("Aufgaben."+aufgabe.getname()+".exp", aufgabe.getxp());
		// The key is spelled "pointstocmplete"; ConfigAbbauen reads this same spelling, so both
		// must change together.
		Main.getPlugin(Main.class).getConfig().set("Aufgaben."+aufgabe.getname()+".pointstocmplete", aufgabe.getpointstocomplete());
		Main.getPlugin(Main.class).getConfig().set("Aufgaben."+aufgabe.getname()+".type", aufgabe.gettyp());
		Main.getPlugin(Main.class).getConfig().set("Aufgaben."+aufgabe.getname()+".desc", aufgabe.getDescription());
		// Only block-destroying tasks also store a block id; the cast relies on the type string
		// matching the object's actual class.
		if(aufgabe.gettyp().equalsIgnoreCase(Aufgabe_Abbauen.taskType)){
			Aufgabe_Abbauen abbauen = (Aufgabe_Abbauen) aufgabe;
			Main.getPlugin(Main.class).getConfig().set("Aufgaben."+aufgabe.getname()+".BlockID", abbauen .getBlockId());
		}
		Main.getPlugin(Main.class).saveConfig();
	}
	public static void addrewardcommand(int i, String command){
		Main.getPlugin(Main.class).getConfig().set("Reward."+i+".Command", command);
		Main.getPlugin(Main.class).saveConfig();
	}
	public static void addrewardname(int i, String name){
		Main.getPlugin(Main.class).getConfig().set("Reward."+i+".name", name);
		Main.getPlugin(Main.class).saveConfig();
	}
	public static void addrewardlore(int i, String lore){
		Main.getPlugin(Main.class).getConfig().set("Reward."+i+".lore", lore);
		Main.getPlugin(Main.class).saveConfig();
	}
}
