/*
 * Fixed player-facing texts the reward menu sends when a claim succeeds, repeats, or lacks
 * experience.
 */
package de.telvivik.messasges;

public class Message {

	public static String alreadyEarnd = "You already earnd this reward";
	public static String tooLowXp = "You dont have enough Experince to earn this reward";
	public static String rewardEarnd = "You earnd this reward";
	
	
}
