// Stand-in for the Bukkit API, which no registry here serves: only the members this plugin calls.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {

	Player getPlayer(String name);

	int broadcastMessage(String message);

	PluginManager getPluginManager();
}
