// Stand-in for the Bukkit API: a command declared in plugin.yml.
package org.bukkit.command;

public class PluginCommand extends Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	public boolean execute(CommandSender sender, String label, String[] args) {
		// As on a real server, a command that returns false gets its usage line, here the default one.
		boolean done = executor != null && executor.onCommand(sender, this, label, args);
		if (!done) sender.sendMessage("/" + label);
		return done;
	}

}
