// Stand-in for a Minecraft server hosting Bukkit plug-ins (stubs/bukkit), not the real one: it loads the
// jars in ./plugins, then takes console lines until "stop":
//   join <player>                  the player comes online (PlayerJoinEvent)
//   op <player>                    the player becomes an operator
//   as <player> <command line>     the player types that command
//   break <player> <type id>       the player breaks a block of that type (BlockBreakEvent)
//   click <player> <slot>          the player clicks that slot of the inventory it has open (InventoryClickEvent)
//   anything else                  a command run by the console
// Vanilla commands are not rebuilt: one that no plug-in owns is only printed as run by the server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, OnlinePlayer> players = new HashMap<>();
	private final CommandSender consoleSender = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			System.out.println(message);
		}

		@Override
		public boolean isOp() {
			return true;
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};

	public Server() {
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		File plugins = new File("plugins");
		File[] jars = plugins.listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.getPluginManager().loadPlugin(jar, plugins);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				server.console(line.trim());
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	/** Runs one console line, as listed at the top of this file. */
	public void console(String line) {
		String[] words = line.split(" ", 3);
		switch (words[0]) {
		case "":
			break;
		case "join":
			pluginManager.callEvent(new PlayerJoinEvent(player(words[1])));
			break;
		case "op":
			player(words[1]).op = true;
			break;
		case "as":
			dispatchCommand(player(words[1]), words[2]);
			break;
		case "break":
			pluginManager.callEvent(new BlockBreakEvent(new Block(Integer.parseInt(words[2])), player(words[1])));
			break;
		case "click":
			OnlinePlayer player = player(words[1]);
			if (player.open != null) {
				pluginManager.callEvent(new InventoryClickEvent(player.open, player.open.getItem(Integer.parseInt(words[2])), player));
			}
			break;
		default:
			dispatchCommand(consoleSender, line);
		}
	}

	private OnlinePlayer player(String name) {
		return players.computeIfAbsent(name, OnlinePlayer::new);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return consoleSender;
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		for (Plugin plugin : pluginManager.getPlugins()) {
			PluginCommand command = ((JavaPlugin) plugin).getCommand(words[0]);
			if (command != null) {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return true;
			}
		}
		System.out.println("Server runs: " + commandLine);
		return false;
	}

	/** A player on an offline-mode server, whose UUID derives from the name. */
	private static class OnlinePlayer implements Player {
		private final String name;
		private boolean op;
		private Inventory open;

		OnlinePlayer(String name) {
			this.name = name;
		}

		@Override
		public UUID getUniqueId() {
			return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public boolean isOp() {
			return op;
		}

		@Override
		public void sendMessage(String message) {
			System.out.println("[" + name + "] " + message);
		}

		@Override
		public void openInventory(Inventory inventory) {
			open = inventory;
			System.out.println("[" + name + "] opens " + inventory.getName());
			for (int slot = 0; slot < inventory.getSize(); slot++) {
				if (inventory.getItem(slot) != null) {
					System.out.println("  " + slot + " " + inventory.getItem(slot));
				}
			}
		}
	}
}
