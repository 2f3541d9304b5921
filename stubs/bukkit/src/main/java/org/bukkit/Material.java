// Stand-in for the Bukkit API (stubs/bukkit): only what the Telvivik plug-in calls, not the real library.
package org.bukkit;

public enum Material {
	CHEST, PAPER, STAINED_GLASS_PANE, STONE_BUTTON
}
