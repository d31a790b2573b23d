// Stand-in for the Bukkit API: a command that players can type.
package org.bukkit.command;

public abstract class Command {
}
