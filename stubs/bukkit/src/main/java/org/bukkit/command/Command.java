// Stand-in for the Bukkit API (stubs/bukkit): only what the Telvivik plug-in calls, not the real library.
package org.bukkit.command;

public class Command {
	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
