/*
 * Handles /cp src <number> <command> for operators: the remaining words are joined with single
 * spaces and saved as that reward's command. For example, src 2 give @p diamond stores "give @p
 * diamond" for reward 2.
 */
package de.telvivik.cmd;

import de.telvivik.Utils;
import de.telvivik.file.Config;

import org.bukkit.command.CommandSender;

  public class SetRewardCommand {
	  public static void addcmdsetreward(CommandSender sender, String[] args) {
		 if(sender.isOp() && args.length > 2 && args[0].equalsIgnoreCase("src") && Utils.isInt(args[1])) {
			 String cmd = "";
			 for(int i = 2; i < args.length;i++)
			 {
			 cmd = cmd  + args[i];
			 if(i!=args.length-1) {
			 cmd = cmd  + " ";
			 }
			 }
			 int number = Integer.valueOf(args[1]);
			 Config.addrewardcommand(number, cmd);
			 sender.sendMessage(args[1] + " updatet!");
		 }
	  }
  }
