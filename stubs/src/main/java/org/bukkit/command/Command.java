// Stand-in for the server API's Command, not the real API: the plugin is handed one with each command.
package org.bukkit.command;

public class Command {
}
