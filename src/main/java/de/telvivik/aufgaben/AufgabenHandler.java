package de.telvivik.aufgaben;

import de.telvivik.Main;
import de.telvivik.file.ConfigAbbauen;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class AufgabenHandler {
	/**
	 * Shared static list. It is never cleared here, so loading twice duplicates entries.
	 */
	public static ArrayList<Aufgabe> täglicheaufgaben = new ArrayList();

	public static void loadinArraylist() {
		Set<String> list = Main.getPlugin(Main.class).getConfig().getConfigurationSection("Aufgaben").getKeys(false);
		for (Object o : list) {
			Map<String, Object> list2 = Main.getPlugin(Main.class).getConfig()
					.getConfigurationSection("Aufgaben." + o.toString()).getValues(false);
			// Only "destroyblock" entries are loaded and other types are skipped. An entry without
			// "type" throws NullPointerException here.
			if (list2.get("type").equals(de.telvivik.aufgaben.Aufgabe_Abbauen.taskType)) {
				Aufgabe_Abbauen ab = ConfigAbbauen.createfrompath(o.toString());
				täglicheaufgaben.add(ab);
			}
		}
	}
}
