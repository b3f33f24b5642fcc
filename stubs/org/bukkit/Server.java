// Stand-in for a Bukkit server: loads the plug-in from its plugin.yml, enables it and takes console lines.
package org.bukkit;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandSendEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server{
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final PrintStream out;
	private final CommandSender console = new ConsoleCommandSender(){
		public void sendMessage(String message){
			out.println(message);
		}

		public boolean hasPermission(String name){
			return true;
		}
	};

	public Server(PrintStream out) throws Exception{
		this.out = out;
		new File("plugins").mkdir();
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		String prefix = description.get("name").toString().toLowerCase() + ":";
		((Map<String, Map<String, Object>>)description.get("commands")).forEach((name, options) -> {
			PluginCommand command = new PluginCommand();
			List<String> labels = new ArrayList<>((List<String>)options.getOrDefault("aliases", List.of()));
			labels.add(0, name);
			for(String label : labels){
				commands.put(label, command);
				commands.put(prefix + label, command);
			}
		});
		JavaPlugin plugin = (JavaPlugin)Class.forName(description.get("main").toString()).getConstructor().newInstance();
		plugin.init(this);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception{
		Server server = new Server(new PrintStream(System.out, true, StandardCharsets.UTF_8));
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine())server.line(in.nextLine());
	}

	public void line(String line) throws Exception{
		String[] words = line.trim().split(" +");
		if(words[0].equals("join")){
			Player player = new User(out, words[1], List.of(words).subList(2, words.length));
			players.put(words[1], player);
			PlayerCommandSendEvent event = new PlayerCommandSendEvent(player, new ArrayList<>(commands.keySet()));
			pluginManager.callEvent(event);
			out.println(words[1] + " is sent " + event.getCommands());
		}
		else if(words[0].equals("as"))dispatch(players.get(words[1]), Arrays.copyOfRange(words, 2, words.length));
		else if(!words[0].isEmpty())dispatch(console, words);
	}

	private void dispatch(CommandSender sender, String[] words){
		// Labels match exactly as typed, while Bukkit lowercases the typed label before lookup.
		PluginCommand command = commands.get(words[0]);
		if(command == null)out.println("Unknown command: " + words[0]);
		else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name){
		return commands.get(name);
	}

	private record User(PrintStream out, String name, List<String> permissions) implements Player{
		public void sendMessage(String message){
			out.println("[" + name + "] " + message);
		}

		public boolean hasPermission(String permission){
			return permissions.contains(permission);
		}
	}
}
