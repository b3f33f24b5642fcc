/*
 * Config file at plugins/CommandSuggestion/config.yml whose create step writes defaults for a
 * missing configuration or messages section, and saves only when it added one.
 */
package me.zenvenex.commandsuggestion.files;

import java.io.File;
import java.util.Arrays;

public class ConfigFile extends FileManager{
	private boolean generated = false;

	public ConfigFile(){
		super(new File("plugins/CommandSuggestion", "config.yml"));
	}

	@Override
	public void create(){
		if(getConfig().get("configuration")==null){
			getConfig().set("configuration.commandWhitelist", Arrays.asList("command1","command2"));
			generated = true;
		}
		if(getConfig().get("messages")==null){
			getConfig().set("messages.noPermission", "&4You don't have permission to that command.");
			generated = true;
		}
		if(generated)save();
	}
}
