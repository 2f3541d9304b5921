/*
 * Builds a Reward from the entry under Reward.<key>, using the key itself as the reward's number.
 */
package de.telvivik.file;

import de.telvivik.Main;
import de.telvivik.reward.Reward;

import java.util.Map;

public class ConfigReward {
	
	public static Reward createfrompath(String rewardKey){
		Map<String, Object> values = Main.getPlugin(Main.class).getConfig().getConfigurationSection("Reward."+rewardKey).getValues(false);
		String command = (String) values.get("Command");
		String name = (String) values.get("name");
		String lore = (String) values.get("lore");
		// The key must be numeric, e.g. "2" gives number 2; otherwise Integer.valueOf throws
		// NumberFormatException.
		int number = Integer.valueOf(rewardKey);
		Reward reward = new Reward().setcommand(command).setlore(lore).setname(name).setnumber(number);
		return reward;
	}
}
