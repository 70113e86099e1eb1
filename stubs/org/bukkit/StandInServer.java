// Stand-in for a Bukkit server, which can't be had here: it loads the plugin as a server would and plays its players, commands and deaths.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {

	/** The console, or a player: prints each message without its colour codes and keeps it as sent. */
	public static class Sender implements CommandSender {
		final String name;
		private final Set<String> permissions;
		public final List<String> messages = new ArrayList<>();

		Sender(String name, Set<String> permissions) {
			this.name = name;
			this.permissions = permissions;
		}

		@Override
		public void sendMessage(String message) {
			messages.add(message);
			System.out.println("[" + name + "] " + message.replaceAll("\u00A7.", ""));
		}

		@Override
		public boolean hasPermission(String permission) {
			return permissions == null || permissions.contains(permission);
		}
	}

	public static class OnlinePlayer extends Sender implements Player {
		private final Location location;

		OnlinePlayer(String name, Location location, Set<String> permissions) {
			super(name, permissions);
			this.location = location;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public Location getLocation() {
			return location;
		}
	}

	/** Holds every permission. */
	public final Sender console = new Sender("console", null);
	private final Map<String, OnlinePlayer> players = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final JavaPlugin plugin;

	/** Starts on a folder: reads plugin.yml, creates its main class in folder/plugins/NAME and enables it. */
	public StandInServer(File folder) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand((String) name));
		}
		File plugins = new File(folder, "plugins");
		plugins.mkdirs();
		Bukkit.setServer(this);
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(plugins, (String) description.get("name")), commands);
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	/** A player comes online at that place with exactly those permissions, replacing one of that name. */
	public OnlinePlayer join(String name, double x, double y, double z, String... permissions) {
		OnlinePlayer player = new OnlinePlayer(name, new Location(x, y, z), new HashSet<>(Arrays.asList(permissions)));
		players.put(name.toLowerCase(), player);
		return player;
	}

	@Override
	public OnlinePlayer getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	/** A line such as "/cd Bob" typed by the sender. */
	public void type(Sender sender, String line) {
		String[] words = line.trim().substring(1).split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/**
	 * No death really happens here: the event goes only to public methods marked EventHandler, in
	 * the order the listeners were registered, with none of Bukkit's priority ordering.
	 */
	public void die(Player player) throws ReflectiveOperationException {
		PlayerDeathEvent event = new PlayerDeathEvent(player);
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	@Override
	public int broadcastMessage(String message) {
		console.sendMessage(message);
		players.values().forEach(player -> player.sendMessage(message));
		return players.size() + 1;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	private static final String FORMS = "Type: join NAME X Y Z [PERMISSION...] | NAME /COMMAND [ARGS...] | /COMMAND [ARGS...] | die NAME | stop";

	/** Runs in the working directory, reading lines from standard input until "stop" or its end. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split(" +");
			try {
				if (words[0].equals("join") && words.length >= 5) {
					server.join(words[1], Double.parseDouble(words[2]), Double.parseDouble(words[3]),
							Double.parseDouble(words[4]), Arrays.copyOfRange(words, 5, words.length));
				} else if (words[0].equals("die") && words.length == 2 && server.getPlayer(words[1]) != null) {
					server.die(server.getPlayer(words[1]));
				} else if (words[0].startsWith("/")) {
					server.type(server.console, line);
				} else if (words.length > 1 && words[1].startsWith("/") && server.getPlayer(words[0]) != null) {
					server.type(server.getPlayer(words[0]), line.trim().substring(words[0].length()));
				} else {
					System.out.println(FORMS);
				}
			} catch (NumberFormatException e) {
				System.out.println(FORMS);
			}
		}
		server.stop();
	}
}
