/*
 * Turns an add-task command for block-destroying tasks into a stored task, writes it to the config
 * and confirms to the sender; malformed arguments are silently ignored.
 */
package de.telvivik.cmd.addaufgabe;

import de.telvivik.Utils;
import de.telvivik.aufgaben.Aufgabe_Abbauen;

import org.bukkit.command.CommandSender;

public class AddAufgabeAbbauen{
	
	//addtask destroyblock [name] exp blockid pointstocomplete description desc1 desc2
	
	public static void addAufgabe(CommandSender sender, String args[]){
		String desc = "";
		if(args[0].equalsIgnoreCase(Aufgabe_Abbauen.taskType)){
			// At least six arguments are needed, so a description word is required; e.g.
			// "destroyblock Stone 5 1 10 Mine stone" gives xp 5, block id 1, 10 points and desc
			// "Mine stone".
			if(args.length>5 && Utils.isInt(args[2]) && Utils.isInt(args[3]) && Utils.isInt(args[4])){
				String name = args[1];
				int xp = Integer.valueOf(args[2]);
				int id = Integer.valueOf(args[3]);
				int oft = Integer.valueOf(args[4]);
				for(int i = 5; i<args.length; i++){
					desc +=args[i];
					if(i!=args.length-1){
						desc += " ";
					}
				}
			Aufgabe_Abbauen ab = new Aufgabe_Abbauen().earnxp(xp).pointstocomplete(oft).setname(name).setconfigname(name).SetBlockid(id).settype(Aufgabe_Abbauen.taskType).setDescription(desc);
			ab.addtoconfig();
			sender.sendMessage(name+ " zu DailyQuest hinzugefuegt");
			}
		}
	}
}
