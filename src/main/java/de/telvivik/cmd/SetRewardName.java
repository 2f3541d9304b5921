/*
 * Handles /cp srn <number> <name> for operators, setting a reward's name to the remaining words
 * joined by single spaces. isInt is checked first, so Integer.valueOf cannot throw here.
 */
package de.telvivik.cmd;

import de.telvivik.Utils;
import de.telvivik.file.Config;

import org.bukkit.command.CommandSender;

  public class SetRewardName {
	  public static void addcmdsetreward(CommandSender sender, String[] args) {
		 if(sender.isOp() && args.length > 2 && args[0].equalsIgnoreCase("srn") && Utils.isInt(args[1])) {
			 String cmd = "";
			 for(int i = 2; i < args.length;i++)
			 {
			 cmd = cmd  + args[i];
			 if(i!=args.length-1) {
			 cmd = cmd  + " ";
			 }
			 }
			 int number = Integer.valueOf(args[1]);
			 Config.addrewardname(number, cmd);
			 sender.sendMessage(args[1] + " updatet!");
		 }
	  }
  }
