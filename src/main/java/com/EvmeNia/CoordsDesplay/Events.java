/*
 * Listens for player deaths and acts only when Config's BDC check returns true. In that case it
 * stores the death block coordinates in PlayerCoords and broadcasts them to every player. While
 * BDC is off nothing is stored, so /dp keeps showing the previous death point.
 */
package com.EvmeNia.CoordsDesplay;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Events implements Listener {

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		if (Config.getInstance().checkBDCBoolean()) {
			int x = (int) p.getLocation().getX();
			int y = (int) p.getLocation().getY();
			int z = (int) p.getLocation().getZ();
			
			// These are stored before the broadcast, so a /dp sent right after the message already
			// sees the new point.
			PlayerCoords.getInstance().setDeathX(p, x);
			PlayerCoords.getInstance().setDeathY(p, y);
			PlayerCoords.getInstance().setDeathZ(p, z);

			Bukkit.broadcastMessage(ChatColor.DARK_RED + p.getName()
					+ " has just died at: X: " + ChatColor.YELLOW + x
					+ ChatColor.DARK_RED + ", Y: " + ChatColor.YELLOW + y
					+ ChatColor.DARK_RED + ", Z: " + ChatColor.YELLOW + z
					+ ChatColor.DARK_RED + ".");
		}
	}
}
