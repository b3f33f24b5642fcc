/*
 * Plugin entry point that, on enable, prepares the config directory and file, then registers the
 * suggestion-filtering listener and the admin command. Both receive this plugin and reach the
 * shared config through getConfigFile.
 */
package me.zenvenex.commandsuggestion;

import java.io.File;

import me.zenvenex.commandsuggestion.commands.CommandSuggestionCommand;
import me.zenvenex.commandsuggestion.files.ConfigFile;
import me.zenvenex.commandsuggestion.files.FileManager;
import me.zenvenex.commandsuggestion.listeners.PlayerListener;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandSuggestion extends JavaPlugin{
	private FileManager configfile;

	@Override
	public void onEnable(){
		// Runs first so that configfile is set before the listener or the command can ask for it.
		setupFiles();
		registerListener();
		registerCommands();
	}

	private void setupFiles(){
		File directory = new File("plugins/CommandSuggestion");
		if(!directory.isDirectory()){
			directory.mkdir();
		}
		configfile = new ConfigFile();
	}

	private void registerListener(){
		PluginManager pluginmanager = getServer().getPluginManager();
		pluginmanager.registerEvents(new PlayerListener(this), this);
	}

	private void registerCommands(){
		getCommand("commandsuggestion").setExecutor(new CommandSuggestionCommand(this));	
	}

	public FileManager getConfigFile(){
		return configfile;
	}
}
