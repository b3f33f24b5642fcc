/*
 * Trims the command list sent to a player down to the configured whitelist, unless the player has
 * the bypass permission.
 */
package me.zenvenex.commandsuggestion.listeners;

import java.util.ArrayList;
import java.util.List;

import me.zenvenex.commandsuggestion.CommandSuggestion;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandSendEvent;

public class PlayerListener implements Listener{
	private CommandSuggestion plugin;

	public PlayerListener(CommandSuggestion plugin){
		this.plugin = plugin;
	}

	private CommandSuggestion getPlugin(){
		return plugin;
	}

	@EventHandler
	public void onCommandSuggestionSend(PlayerCommandSendEvent event){
		Player player = event.getPlayer();
		if(player.hasPermission("commandsuggestion.bypass.suggestion"))return;
		// The loop iterates a copy, so removing entries from the event's own collection does not
		// disturb it.
		ArrayList<String> suggestions = new ArrayList<String>(event.getCommands());
		List<String> commandwhitelist = getPlugin().getConfigFile().getStringList("configuration.commandWhitelist");
		for(String suggestion : suggestions){
			// The match is exact and case-sensitive: with the whitelist [spawn], spawn stays while
			// Spawn is removed.
			if(!commandwhitelist.contains(suggestion))event.getCommands().remove(suggestion);
		}
	}
}
