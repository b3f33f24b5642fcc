// Stand-in for the Bukkit API.
package org.bukkit;

public final class ChatColor{
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate){
		// Keeps the code letter's case, unlike Bukkit, which lowercases it.
		return textToTranslate.replaceAll("(?i)\\Q" + altColorChar + "\\E(?=[0-9a-fk-or])", "\u00a7");
	}
}
