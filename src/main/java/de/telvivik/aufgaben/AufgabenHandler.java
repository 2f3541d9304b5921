/*
 * Holds the shared task list and fills it from the Aufgaben section of the config. For each entry
 * whose type is destroyblock it builds a block-breaking task through ConfigAbbauen, and it skips
 * entries of any other type.
 */
package de.telvivik.aufgaben;

import de.telvivik.Main;
import de.telvivik.file.ConfigAbbauen;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class AufgabenHandler {
	public static ArrayList<Aufgabe> täglicheaufgaben = new ArrayList<>();

	public static void loadinArraylist() {
		Set<String> list = Main.getPlugin(Main.class).getConfig().getConfigurationSection("Aufgaben").getKeys(false);
		for (String key : list) {
			Map<String, Object> values = Main.getPlugin(Main.class).getConfig()
					.getConfigurationSection("Aufgaben." + key).getValues(false);
			if (values.get("type").equals(Aufgabe_Abbauen.taskType)) {
				Aufgabe_Abbauen ab = ConfigAbbauen.createfrompath(key);
				täglicheaufgaben.add(ab);
			}
		}
	}
}
