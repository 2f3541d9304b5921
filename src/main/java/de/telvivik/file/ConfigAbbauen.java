/*
 * Rebuilds a block-destroying task from its entry under Aufgaben, reading the keys
 * Config.addAufgabetoconfig writes and keeping the section key as the config name.
 */
package de.telvivik.file;

import de.telvivik.Main;
import de.telvivik.aufgaben.Aufgabe_Abbauen;

import java.util.Map;

public class ConfigAbbauen {
	
	/**
	 * If the section is missing, getConfigurationSection returns null. A missing int key fails
	 * when it is unboxed.
	 */
	public static Aufgabe_Abbauen createfrompath(String aufgabenname){
		Map<String, Object> values = Main.getPlugin(Main.class).getConfig().getConfigurationSection("Aufgaben."+aufgabenname).getValues(false);
		// Each cast assumes the value was stored as an int; a value of another type, such as a
		// string, throws ClassCastException.
		int exp = (int) values.get("exp");
		int blockid = (int) values.get("BlockID");
		int pointstocmplete = (int) values.get("pointstocmplete");
		String type = (String) values.get("type");
		String name = (String) values.get("name");
		Aufgabe_Abbauen aufgabeabbauen = new Aufgabe_Abbauen().earnxp(exp).pointstocomplete(pointstocmplete).SetBlockid(blockid).settype(type).setname(name).setconfigname(aufgabenname).setDescription((String) values.get("desc"));
		return aufgabeabbauen;
	}
}
