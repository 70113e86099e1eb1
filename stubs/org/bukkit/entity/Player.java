// Stand-in for the Bukkit API, which no registry here serves: only the members this plugin calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

	String getName();

	Location getLocation();
}
