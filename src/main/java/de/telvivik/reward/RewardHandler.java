/*
 * Fills the shared static reward list with one Reward per key directly under the config's Reward
 * section, each built by ConfigReward. Each call appends to the list without clearing it.
 */
package de.telvivik.reward;

import de.telvivik.Main;
import de.telvivik.file.ConfigReward;

import java.util.ArrayList;
import java.util.Set;

public class RewardHandler {

	public static ArrayList<Reward> rewardlist = new ArrayList<>();
	
	public static void loadinArraylist() {
		Set<String> list = Main.getPlugin(Main.class).getConfig().getConfigurationSection("Reward").getKeys(false);
		for(String rewardKey : list)
		{
			Reward reward = ConfigReward.createfrompath(rewardKey);
			rewardlist.add(reward);
		}
	}
	
	
}
