/*
 * Handles the plugin's four chat commands from one executor. coordsdesplay prints help, cd reports
 * a player's current block coordinates, dp reads a stored last death point from PlayerCoords, and
 * bdc switches the BDC setting through Config. onCommand compares cmd.getName() case-insensitively
 * against each name in turn, then branches on sender type, argument count and permission. The
 * death points that dp shows are the ones Events wrote into PlayerCoords, so dp relies on
 * PlayerCoords.generate having run when the plugin was enabled.
 */
package com.EvmeNia.CoordsDesplay;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * One instance serves all four commands and keeps no fields, so calls for different commands do
 * not affect each other.
 */
public class Commands implements CommandExecutor {

	/**
	 * Returns true only when parseInt accepts the whole string as a base-10 int: "42" and "-7"
	 * pass, while "1.5" and "3000000000" (beyond int range) throw and give false.
	 */
	public static boolean isInt(String s) {
		try {
			Integer.parseInt(s);
		} catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}

	/**
	 * Always returns true, so Bukkit never prints the plugin.yml usage text and every usage or
	 * error hint is sent here explicitly. The command blocks are separate ifs, but only one name
	 * can match per call.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		// Help
		if (cmd.getName().equalsIgnoreCase("coordsdesplay")) {
			// Players and the console get the same help lines, and no permission is checked.
			if (sender instanceof Player) {
				sender.sendMessage(CoordsDesplay.prefix + ChatColor.GREEN
						+ ChatColor.BOLD + "Created by Jordan Vale.");
				sender.sendMessage(CoordsDesplay.prefix + ChatColor.GREEN
						+ "/coordsdesplay - See information and help about the plugin.");
				sender.sendMessage(CoordsDesplay.prefix + ChatColor.GREEN
						+ "/cd - Tells you your coords.");
				sender.sendMessage(CoordsDesplay.prefix + ChatColor.GREEN
						+ "/cd [Player] - Tells you the coords of a specific player.");
				sender.sendMessage(CoordsDesplay.prefix + ChatColor.GREEN
						+ "/dp - Shows you your latest death point.");
				sender.sendMessage(CoordsDesplay.prefix + ChatColor.GREEN
						+ "/dp [Player] - Shows you the latest death point of another player.");
				sender.sendMessage(CoordsDesplay.prefix + ChatColor.GREEN
						+ "/bdc (True / False) - Changes Broadcast_Death_Coords boolean.");
			} else {
				sender.sendMessage(CoordsDesplay.prefix + ChatColor.GREEN
						+ ChatColor.BOLD + "Created by Jordan Vale.");
				sender.sendMessage(CoordsDesplay.prefix + ChatColor.GREEN
						+ "/coordsdesplay - See information and help about the plugin.");
				sender.sendMessage(CoordsDesplay.prefix + ChatColor.GREEN
						+ "/cd - Tells you your coords.");
				sender.sendMessage(CoordsDesplay.prefix + ChatColor.GREEN
						+ "/cd [Player] - Tells you the coords of a specific player.");
				sender.sendMessage(CoordsDesplay.prefix + ChatColor.GREEN
						+ "/dp - Shows you your latest death point.");
				sender.sendMessage(CoordsDesplay.prefix + ChatColor.GREEN
						+ "/dp [Player] - Shows you the latest death point of another player.");
				sender.sendMessage(CoordsDesplay.prefix + ChatColor.GREEN
						+ "/bdc (True / False) - Changes Broadcast_Death_Coords boolean.");
			}
		}

		// /cd Command
		if (cmd.getName().equalsIgnoreCase("cd")) {
			// Only a Player has a location, so any other sender gets a refusal instead.
			if (sender instanceof Player) {
				Player p = (Player) sender;
				// The three argument-count checks exclude each other: 0 shows the sender's own
				// coordinates, 1 shows a named player's, and 2 or more show the usage line.
				if (args.length == 0) {
					if (p.hasPermission("coordsdesplay.self")) {
						// The int cast truncates toward zero, so an X of -3.7 prints as -3 and 3.7
						// prints as 3.
						int x = (int) p.getLocation().getX();
						int y = (int) p.getLocation().getY();
						int z = (int) p.getLocation().getZ();

						p.sendMessage(CoordsDesplay.prefix + ChatColor.GRAY
								+ "Your" + ChatColor.DARK_AQUA
								+ " coords are: X: " + ChatColor.YELLOW + x
								+ ChatColor.DARK_AQUA + ", Y: "
								+ ChatColor.YELLOW + y + ChatColor.DARK_AQUA
								+ ", Z: " + ChatColor.YELLOW + z
								+ ChatColor.DARK_AQUA + ".");

					} else {
						p.sendMessage(CoordsDesplay.prefix + ChatColor.RED
								+ "You do not have permission for this.");
					}
				}

				if (args.length == 1) {
					if (p.hasPermission("coordsdesplay.others")) {
						// getPlayer searches only online players and returns null when none
						// matches args[0].
						Player t = Bukkit.getPlayer(args[0]);
						if (t == null) {
							p.sendMessage(CoordsDesplay.prefix + ChatColor.RED
									+ "That player is not online.");
							return true;
						} else {

							int x = (int) t.getLocation().getX();
							int y = (int) t.getLocation().getY();
							int z = (int) t.getLocation().getZ();

							p.sendMessage(CoordsDesplay.prefix + ChatColor.GRAY
									+ t.getName() + ChatColor.DARK_AQUA
									+ "'s coords are: X: " + ChatColor.YELLOW
									+ x + ChatColor.DARK_AQUA + ", Y: "
									+ ChatColor.YELLOW + y + ChatColor.DARK_AQUA
									+ ", Z: " + ChatColor.YELLOW + z
									+ ChatColor.DARK_AQUA + ".");
						}
					} else {
						p.sendMessage(CoordsDesplay.prefix + ChatColor.RED
								+ "You do not have permission for this.");
					}
				}

				// Anything past one argument is rejected here rather than ignored.
				if (args.length >= 2) {
					p.sendMessage(CoordsDesplay.prefix + ChatColor.RED
							+ "Usage: /cd [Player]");
				}
			} else {
				sender.sendMessage(CoordsDesplay.prefix
						+ ChatColor.RED
						+ "This command is only accesible by in-game players.");
			}
		}
		// /dp Command
		if (cmd.getName().equalsIgnoreCase("dp")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (args.length == 0) {
					if (p.hasPermission("coordsdesplay.death.self")) {
						// A missing entry reads back as 0 on each axis, so "no record" is detected
						// as 0,0,0, and a death stored at exactly 0,0,0 is also reported as having
						// no record.
						if (PlayerCoords.getInstance().checkDeathX(p) == 0
								&& PlayerCoords.getInstance().checkDeathY(p) == 0
								&& PlayerCoords.getInstance().checkDeathZ(p) == 0) {
							p.sendMessage(CoordsDesplay.prefix
									+ ChatColor.GRAY
									+ "You"
									+ ChatColor.DARK_AQUA
									+ " do not have a death on record!");
						} else {
							// Each axis is read again from PlayerCoords. The stored values change
							// only when Events records a death while BDC is enabled.
							p.sendMessage(CoordsDesplay.prefix
									+ ChatColor.GRAY
									+ "Your"
									+ ChatColor.DARK_AQUA
									+ " latest death point is at: "
									+ "X:"
									+ ChatColor.YELLOW
									+ PlayerCoords.getInstance().checkDeathX(p)
									+ ChatColor.DARK_AQUA
									+ ", Y: "
									+ ChatColor.YELLOW
									+ PlayerCoords.getInstance().checkDeathY(p)
									+ ChatColor.DARK_AQUA
									+ ", Z: "
									+ ChatColor.YELLOW
									+ PlayerCoords.getInstance().checkDeathZ(p)
									+ ChatColor.DARK_AQUA + ".");
						}
					} else {
						p.sendMessage(CoordsDesplay.prefix + ChatColor.RED
								+ "You do not have permission for this.");
					}
				}
				if (args.length == 1) {
					if (p.hasPermission("coordsdesplay.death.others")) {
						// The target must be online, because PlayerCoords looks up death points
						// through the Player object's name.
						Player t = Bukkit.getPlayer(args[0]);
						if (t == null) {
							p.sendMessage(CoordsDesplay.prefix + ChatColor.RED
									+ "That player is not online.");
							return true;
						}
						// This is the same all-zero test as in the self branch, applied to the
						// target player.
						if (PlayerCoords.getInstance().checkDeathX(t) == 0
								&& PlayerCoords.getInstance().checkDeathY(t) == 0
								&& PlayerCoords.getInstance().checkDeathZ(t) == 0) {
							p.sendMessage(CoordsDesplay.prefix
									+ ChatColor.GRAY + t.getName()
									+ ChatColor.RED
									+ " does not have a death on record!");
						} else {
							p.sendMessage(CoordsDesplay.prefix
									+ ChatColor.GRAY
									+ t.getName()
									+ ChatColor.DARK_AQUA
									+ "'s latest death point is at: "
									+ "X:"
									+ ChatColor.YELLOW
									+ PlayerCoords.getInstance().checkDeathX(t)
									+ ChatColor.DARK_AQUA
									+ ", Y: "
									+ ChatColor.YELLOW
									+ PlayerCoords.getInstance().checkDeathY(t)
									+ ChatColor.DARK_AQUA
									+ ", Z: "
									+ ChatColor.YELLOW
									+ PlayerCoords.getInstance().checkDeathZ(t)
									+ ChatColor.DARK_AQUA + ".");
						}
					} else {
						p.sendMessage(CoordsDesplay.prefix + ChatColor.RED
								+ "You do not have permission for this.");
					}
				}
				if (args.length >= 2) {
					p.sendMessage(CoordsDesplay.prefix + ChatColor.RED
							+ "Usage: /dp [Player]");
				}
			} else {
				sender.sendMessage(CoordsDesplay.prefix
						+ ChatColor.RED
						+ "This command is only accesible by in-game players.");
			}
		}

		// /bdc Command
		if (cmd.getName().equalsIgnoreCase("bdc")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				// With no arguments, or two or more, only the usage line is sent. The setting
				// changes only for a single true or false argument, matched regardless of case.
				if (args.length == 0) {
					p.sendMessage(CoordsDesplay.prefix + ChatColor.RED
							+ "Usage: /bdc (True / False)");
				}
				if (args.length == 1) {
					// Players need coordsdesplay.config.change to change the setting.
					if (p.hasPermission("coordsdesplay.config.change")) {
						if (args[0].equalsIgnoreCase("true")) {
							Config.getInstance().setBDCTrue();
							p.sendMessage(CoordsDesplay.prefix
									+ ChatColor.GREEN
									+ "Boolean 'Broadcast Death Coords' set to: True");
						} else if (args[0].equalsIgnoreCase("false")) {
							Config.getInstance().setBDCFalse();
							p.sendMessage(CoordsDesplay.prefix
									+ ChatColor.GREEN
									+ "Boolean 'Broadcast Death Coords' set to: False");
						} else {
							p.sendMessage(CoordsDesplay.prefix + ChatColor.RED
									+ "Usage: /bdc (True / False)");
						}
					} else {
						p.sendMessage(CoordsDesplay.prefix + ChatColor.RED
								+ "You do not have permission for this.");
					}
				}
				if (args.length >= 2) {
					p.sendMessage(CoordsDesplay.prefix + ChatColor.RED
							+ "Usage: /bdc (True / False)");
				}
			} else {
				// The console branch mirrors the player branch but does no permission check.
				if (args.length == 0) {
					sender.sendMessage(CoordsDesplay.prefix + ChatColor.RED
							+ "Usage: /bdc (True / False)");
				}
				if (args.length == 1) {
					if (args[0].equalsIgnoreCase("true")) {
						Config.getInstance().setBDCTrue();
						sender.sendMessage(CoordsDesplay.prefix
								+ ChatColor.GREEN
								+ "Boolean 'Broadcast Death Coords' set to: True");
					} else if (args[0].equalsIgnoreCase("false")) {
						Config.getInstance().setBDCFalse();
						sender.sendMessage(CoordsDesplay.prefix
								+ ChatColor.GREEN
								+ "Boolean 'Broadcast Death Coords' set to: False");
					} else {
						sender.sendMessage(CoordsDesplay.prefix
								+ ChatColor.RED
								+ "Usage: /bdc (True / False)");
					}
				}
				if (args.length >= 2) {
					sender.sendMessage(CoordsDesplay.prefix + ChatColor.RED
							+ "Usage: /bdc (True / False)");
				}
			}
		}

		return true;
	}
}
