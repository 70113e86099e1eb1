package com.EvmeNia.CoordsDesplay;

import java.io.File;

import org.bukkit.plugin.Plugin;

/**
 * Single shared holder for the Broadcast_Death_Coords flag in the plugin's config.yml. generate
 * must run before any check or set.
 */
public class Config {

	// Statics
	private Config() {
	}

	private static Config instance = new Config();

	public static Config getInstance() {
		return instance;
	}

	private Plugin p;
	public boolean firstrun;

	public void generate(Plugin p) {
		this.p = p;
		firstrun = !new File(p.getDataFolder(), "config.yml").exists();
	}

	public boolean checkBDCBoolean() {
		return p.getConfig().getBoolean("Broadcast_Death_Coords");
	}

	public void setBDCTrue() {
		p.getConfig().set("Broadcast_Death_Coords", true);
		p.saveConfig();
	}

	public void setBDCFalse() {
		p.getConfig().set("Broadcast_Death_Coords", false);
		p.saveConfig();
	}

}
