// Stand-in for the server API's ItemFlag, not the real API: just the constant the plugin uses.
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ATTRIBUTES
}
