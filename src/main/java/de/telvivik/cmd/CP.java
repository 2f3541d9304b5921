/*
 * Executor for /cp. With no arguments a player gets page 1 of the GUI; otherwise the arguments go
 * to the three setters, and each of them acts only on its own keyword (src, srn or sd).
 */
package de.telvivik.cmd;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CP implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("cp")) {
			if (args.length == 0) {
				if ((sender instanceof Player)) {
					OpenGUI.openSeite((Player) sender, 1);
				}
			}
			if (label.equalsIgnoreCase("cp")) {
				SetRewardCommand.addcmdsetreward(sender, args);
				SetRewardName.addcmdsetreward(sender, args);
				SetDescription.addcmdsetreward(sender, args);
			}
		}
		return true;
	}
}
