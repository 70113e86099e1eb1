/*
 * Keeps each player's last death coordinates in PlayerData.yml inside the plugin's data folder,
 * exposed through a single eagerly created instance. generate must run first: it creates the
 * folder and file if they are absent and loads the YAML into config, which every getter and setter
 * then uses. Entries live under the paths LastDeathX, LastDeathY and LastDeathZ, each followed by
 * a dot and the player's name.
 */
package com.EvmeNia.CoordsDesplay;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class PlayerCoords {

	// Statics
	private PlayerCoords() {
	}

	private static PlayerCoords instance = new PlayerCoords();

	public static PlayerCoords getInstance() {
		return instance;
	}

	private Plugin p;
	public FileConfiguration config;
	private File cfile;

	public void generate(Plugin p) {
		this.p = p;
		if (!p.getDataFolder().exists()) {
			p.getDataFolder().mkdir();
		}
		cfile = new File(p.getDataFolder(), "PlayerData.yml");
		if (!cfile.exists()) {
			try {
				cfile.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		config = YamlConfiguration.loadConfiguration(cfile);

	}

	public int checkDeathX(Player p) {
		// getInt returns 0 when the path is absent, which callers treat as "no death recorded".
		return config.getInt("LastDeathX." + p.getName());
	}

	public int checkDeathY(Player p) {
		return config.getInt("LastDeathY." + p.getName());
	}

	public int checkDeathZ(Player p) {
		return config.getInt("LastDeathZ." + p.getName());
	}

	/**
	 * Each setter saves right away, so recording one death rewrites the whole file three times.
	 */
	public void setDeathX(Player p, int x) {
		config.set("LastDeathX." + p.getName(), x);
		save();
	}

	public void setDeathY(Player p, int y) {
		config.set("LastDeathY." + p.getName(), y);
		save();
	}

	public void setDeathZ(Player p, int z) {
		config.set("LastDeathZ." + p.getName(), z);
		save();
	}

	public void save() {
		try {
			config.save(cfile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Plugin getPlugin() {
		return p;
	}

}
