// Stand-in for the Minecraft server that hosts the plug-in: it enables the class that plugin.yml's
// main names, then runs input lines (see the README) and prints each message as "[NAME] TEXT".
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class server implements Server, PluginManager {
	private final File folder;
	private final PrintStream out;
	/**
	 * The console is named console here, whereas Bukkit's console sender reports CONSOLE.
	 */
	private final ConsoleCommandSender console = new sender("console", null);
	private final Map<String, Player> players = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final JavaPlugin plugin;

	public server(File folder, PrintStream out) throws ReflectiveOperationException {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
		String main = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml")).getMain();
		plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		server server = new server(new File("."), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine())
			server.run(line);
		server.stop();
	}

	/** Runs one input line other than stop; an exception it throws is printed. */
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].equals("join")) {
				Player player = new player(words[1], List.of(words).subList(2, words.length));
				players.put(words[1].toLowerCase(), player);
				PlayerJoinEvent event = new PlayerJoinEvent(player);
				for (Listener listener : listeners)
					for (Method method : listener.getClass().getMethods())
						if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == PlayerJoinEvent.class)
							method.invoke(listener, event);
			}
			else if (words.length > 1 && words[1].startsWith("/")) {
				String label = words[1].substring(1);
				plugin.getCommand(label).execute(words[0].equals("console") ? console : getPlayer(words[0]), label, Arrays.copyOfRange(words, 2, words.length));
			}
		}
		catch (Exception e) {
			e.printStackTrace(out);
		}
	}

	public void stop() {
		plugin.onDisable();
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public Player getPlayer(String name) {
		// Only a full name, in any case, is found here; Bukkit's getPlayer(String) also matches a
		// name by its start.
		return players.get(name.toLowerCase());
	}

	public int broadcastMessage(String message) {
		// Only online players get the message here; Bukkit's broadcastMessage also shows it on the
		// console.
		for (Player player : players.values())
			player.sendMessage(message);
		return players.size();
	}

	public File getWorldContainer() {
		return folder;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/** The console, holding every node, or a player holding the given ones. */
	private class sender implements ConsoleCommandSender {
		private final String name;
		private final List<String> nodes;

		sender(String name, List<String> nodes) {
			this.name = name;
			this.nodes = nodes;
		}

		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		public boolean hasPermission(String node) {
			return nodes == null || nodes.contains(node);
		}

		public String getName() {
			return name;
		}

		public Server getServer() {
			return server.this;
		}
	}

	private class player extends sender implements Player {
		player(String name, List<String> nodes) {
			super(name, nodes);
		}

		public String getDisplayName() {
			return getName();
		}

		public Location getLocation() {
			return new Location();
		}

		public void playSound(Location location, Sound sound, float volume, float pitch) {
			out.println("[" + getName() + "] sound " + sound);
		}
	}
}
