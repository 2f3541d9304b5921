/*
 * Executor for /addtask. For operators it prints usage when no arguments are given, and it hands
 * argument lists of two or more words whose first word is destroyblock to AddAufgabeAbbauen.
 */
package de.telvivik.cmd;

import de.telvivik.aufgaben.Aufgabe_Abbauen;
import de.telvivik.cmd.addaufgabe.AddAufgabeAbbauen;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class AddAufgabe implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("addtask")) {
			if (sender.isOp()) {
				if (args.length < 1) {
					sender.sendMessage("addtask destroyblock (name) (xp) (blockid) (howmanyblockstodestroy) (Description)");
				}
				if ((label.equalsIgnoreCase("addtask")) && (args.length > 1)) {
					if (args[0].equalsIgnoreCase(Aufgabe_Abbauen.taskType)) {
						AddAufgabeAbbauen.addAufgabe(sender, args);
						return true;
					}
				}
			}
		}

		// Always returning true means Bukkit never prints the command's usage text itself.
		return true;
	}
}
