// Stand-in for the Bukkit API (stubs/bukkit): only what the Telvivik plug-in calls, not the real library.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
