// Stand-in for the Bukkit API: YAML is read and written by snakeyaml.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration{
	private Map<String, Object> root = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file){
		YamlConfiguration config = new YamlConfiguration();
		try{
			// Malformed YAML throws here, while Bukkit logs it and returns an empty configuration.
			Map<String, Object> root = new Yaml().load(Files.readString(file.toPath()));
			if(root != null)config.root = root;
		}catch(IOException e){
			// A file that can't be read, or isn't there yet, gives an empty configuration.
		}
		return config;
	}

	public Object get(String path){
		Object value = root;
		for(String key : path.split("\\."))value = value instanceof Map ? ((Map<?, ?>)value).get(key) : null;
		return value;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value){
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for(int i = 0; i < keys.length - 1; i++)section = (Map<String, Object>)section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		section.put(keys[keys.length - 1], value);
	}

	public String getString(String path){
		return Objects.toString(get(path), null);
	}

	public List<String> getStringList(String path){
		List<String> list = new ArrayList<>();
		// Nested maps and lists become text here, while Bukkit keeps only strings and primitive
		// wrappers.
		if(get(path) instanceof List<?> values)values.forEach(value -> list.add(String.valueOf(value)));
		return list;
	}

	public void save(File file) throws IOException{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(root));
	}
}
