// Stand-in for the Bukkit API, which no registry here serves: only the members this plugin calls.
package org.bukkit.command;

public final class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** An executor that returns false has the command's usage, "/NAME", sent after its own answer. */
	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean handled = executor.onCommand(sender, this, label, args);
		if (!handled) {
			sender.sendMessage("/" + getName());
		}
		return handled;
	}
}
