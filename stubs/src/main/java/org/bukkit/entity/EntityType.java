// Stand-in for the server API's EntityType, not the real API: just the constants the plugin uses.
package org.bukkit.entity;

public enum EntityType {
	ZOMBIE, SPIDER
}
