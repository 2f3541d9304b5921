/*
 * Handles /cp sd <number> <text> for operators: the words after the number are joined with single
 * spaces and stored as that reward's lore. For example, sd 3 Extra diamond calls
 * Config.addrewardlore(3, "Extra diamond").
 */
package de.telvivik.cmd;

import de.telvivik.Utils;
import de.telvivik.file.Config;

import org.bukkit.command.CommandSender;

  public class SetDescription {
	  public static void addcmdsetreward(CommandSender sender, String[] args) {
		 if(sender.isOp() && args.length > 2 && args[0].equalsIgnoreCase("sd") && Utils.isInt(args[1])) {
			 String cmd = "";
			 for(int i = 2; i < args.length;i++)
			 {
			 cmd = cmd  + args[i];
			 if(i!=args.length-1) {
			 cmd = cmd  + " ";
			 }
			 }
			 int number = Integer.valueOf(args[1]);
			 Config.addrewardlore(number, cmd);
			 sender.sendMessage(args[1] + " updatet!");
		 }
	  }
  }
