// Stand-in for the Bukkit API: the sounds a player can be played, by constant name.
package org.bukkit;

public enum Sound {
	ENTITY_PLAYER_LEVELUP
}
