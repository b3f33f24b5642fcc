// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin{
	private Server server;

	public final void init(Server server){
		this.server = server;
	}

	public void onEnable(){
	}

	public Server getServer(){
		return server;
	}

	public PluginCommand getCommand(String name){
		// Skips Bukkit's lowercasing of the name.
		return server.getPluginCommand(name);
	}
}
