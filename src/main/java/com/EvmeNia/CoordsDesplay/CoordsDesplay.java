/*
 * Plugin entry point. On enable it loads the death-point store and Config, turns BDC off on a
 * first run, and registers the death listener and one shared Commands executor. On disable it
 * writes the data back to disk.
 */
package com.EvmeNia.CoordsDesplay;

import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CoordsDesplay extends JavaPlugin {

	/**
	 * This chat prefix starts every message Commands sends; the death broadcast in Events does not
	 * use it.
	 */
	public static String prefix = ChatColor.DARK_PURPLE + "["
			+ ChatColor.YELLOW + "CoordsDesplay" + ChatColor.DARK_PURPLE
			+ "] ";

	@Override
	public void onEnable() {
		PlayerCoords.getInstance().generate(this);
		Config.getInstance().generate(this);
		if (Config.getInstance().firstrun) {
			Config.getInstance().setBDCFalse();
		}

		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new Events(), this);
		final Commands c = new Commands();
		// Each of these names must be declared in plugin.yml, since getCommand returns null for a
		// command it does not know.
		getCommand("cd").setExecutor(c);
		getCommand("dp").setExecutor(c);
		getCommand("coordsdesplay").setExecutor(c);
		getCommand("bdc").setExecutor(c);
		getLogger().info("Enable sucessfully.");
	}

	@Override
	public void onDisable() {
		PlayerCoords.getInstance().save();
		saveConfig();
		getLogger().info("Disabled sucessfully.");
	}

}
