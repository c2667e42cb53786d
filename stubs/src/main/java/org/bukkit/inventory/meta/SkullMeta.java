// Stand-in for the Bukkit API: a head's display name and skin owner.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {

	private String owner;

	public void setOwner(String owner) { this.owner = owner; }

	@Override
	public String toString() { return super.toString() + " owner " + owner; }

}
