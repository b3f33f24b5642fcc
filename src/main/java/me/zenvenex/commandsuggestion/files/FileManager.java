/*
 * Holds one YAML file and the configuration loaded from it. The constructor calls reload, which
 * loads the file and then runs the subclass's create hook, so create runs inside this constructor,
 * before any subclass field initialisers. save writes the in-memory tree back and only prints an
 * I/O error.
 */
package me.zenvenex.commandsuggestion.files;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class FileManager{
	private File file;
	private YamlConfiguration config;

	public FileManager(File file){
		this.file = file;
		reload();
	}

	public abstract void create();

	public YamlConfiguration getConfig(){
		return config;
	}

	public void save(){
		try{
			config.save(file);
		}
		catch(IOException e){
			e.printStackTrace();
		}
	}

	public void reload(){
		config = YamlConfiguration.loadConfiguration(file);
		create();
	}

	public List<String> getStringList(String path){
		return config.getStringList(path);
	}

	public String getColoredString(String path){
		return ChatColor.translateAlternateColorCodes('&', config.getString(path));
	}
}
