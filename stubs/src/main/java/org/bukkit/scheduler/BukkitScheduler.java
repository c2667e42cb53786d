// Stand-in for the Bukkit API: runs repeating tasks as the stand-in server's ticks pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final List<long[]> times = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();
	private long now;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		times.add(new long[] { now + delay, period });
		tasks.add(task);
		return tasks.size();
	}

	/**
	 * Time passes only through this method, which Bukkit's scheduler lacks; there the server's own
	 * tick loop runs tasks.
	 */
	public void tick(int ticks) {
		for (int tick = 0; tick < ticks; tick++, now++) {
			for (int i = 0; i < tasks.size(); i++) {
				long[] time = times.get(i);
				if (time[0] <= now) {
					time[0] += time[1];
					try {
						tasks.get(i).run();
					} catch (RuntimeException e) {
						e.printStackTrace(System.out);
					}
				}
			}
		}
	}

}
