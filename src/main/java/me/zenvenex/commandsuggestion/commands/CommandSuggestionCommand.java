/*
 * Handles the plugin's command for players with the reload permission and for the console. Help is
 * shown with no arguments or with help, and reload re-reads the shared config; any other input
 * gets an error text. Players without the permission get the configured no-permission message.
 * sendHelp builds its usage lines from the label the sender typed.
 */
package me.zenvenex.commandsuggestion.commands;

import me.zenvenex.commandsuggestion.CommandSuggestion;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandSuggestionCommand implements CommandExecutor{
	private CommandSuggestion plugin;

	public CommandSuggestionCommand(CommandSuggestion plugin){
		this.plugin = plugin;
	}

	private CommandSuggestion getPlugin(){
		return plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		Player player = null;
		if(sender instanceof Player){
			player = (Player)sender;
			// One permission gates both help and reload for players, while the console is never
			// checked.
			if(player.hasPermission("commandsuggestion.command.reload")){
				if(args.length==0){
					sendHelp(player,label);
					return true;
				}
				else if(args.length==1){
					// Subcommands match case-insensitively, so RELOAD and reload act the same.
					if(args[0].equalsIgnoreCase("reload")){
						getPlugin().getConfigFile().reload();
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Successfully reloaded the &fconfig.yml &7of plugin."));
						return true;
					}
					else if(args[0].equalsIgnoreCase("help")){
						sendHelp(player,label);
						return true;
					}
					else{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4There is no command by this name."));
						return true;
					}
				}
				else{
					// With two or more arguments only the first is read, so reload extra still
					// reloads.
					if(args[0].equalsIgnoreCase("reload")){
						getPlugin().getConfigFile().reload();
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Successfully reloaded the &fconfig.yml &7of plugin."));
						return true;
					}
					else if(args[0].equalsIgnoreCase("help")){
						sendHelp(sender,label);
						return true;
					}
					else{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4There is no command by this name."));
					}
				}
			}
			else{
				// The text comes from the messages.noPermission key, which ConfigFile seeds by
				// default.
				player.sendMessage(getPlugin().getConfigFile().getColoredString("messages.noPermission"));
			}
		}
		else if(sender instanceof ConsoleCommandSender){
			if(args.length==0){
				sendHelp(sender,label);
				return true;
			}
			else if(args.length==1){
				if(args[0].equalsIgnoreCase("reload")){
					getPlugin().getConfigFile().reload();
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Successfully reloaded the &fconfig.yml &7of plugin."));
					return true;
				}
				else if(args[0].equalsIgnoreCase("help")){
					sendHelp(sender,label);
					return true;
				}
				else{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4There is no command by this name."));
					return true;
				}
			}
			else{
				if(args[0].equalsIgnoreCase("reload")){
					getPlugin().getConfigFile().reload();
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Successfully reloaded the &fconfig.yml &7of plugin."));
					return true;
				}
				else if(args[0].equalsIgnoreCase("help")){
					sendHelp(sender,label);
					return true;
				}
			}
			// Reached only when the console passes two or more arguments and the first is neither
			// reload nor help.
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4There is no command by this name."));
		}
		// Returning true on every path keeps the server from printing the command's usage line,
		// and senders that are neither players nor the console get no reply.
		return true;

	}

	public void sendHelp(CommandSender sender, String label){
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8*------ [ &fCommand Help: &7CommandSuggestion &8] ------*"));
		// A namespaced label such as commandsuggestion:cs yields cs, so the help shows the short
		// form the sender can type.
		if(label.contains(":")){
			String cmd = label.split(":")[1];
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7/"+cmd+" help &f- &2Shows all available commands and their description."));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7/"+cmd+" reload &f- &2Reload the plugin configuration."));
		}
		else{
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7/"+label+" help &f- &2Shows all available commands and their description."));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7/"+label+" reload &f- &2Reload the plugin configuration."));
		}
	}
}
