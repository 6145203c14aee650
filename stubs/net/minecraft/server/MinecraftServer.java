// Stand-in for Minecraft's server: a named world with an overworld and a nether; the newest is the current server.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.WorldData;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class MinecraftServer {
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final Commands commands = new Commands();
	private final String levelName;

	/**
	 * Only an overworld and a nether are made. The game also has the end.
	 */
	public MinecraftServer(String levelName) {
		this.levelName = levelName;
		levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
		levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER));
		ServerLifecycleHooks.currentServer = this;
	}

	public Commands getCommands() {
		return commands;
	}

	public WorldData getWorldData() {
		return () -> levelName;
	}

	public ServerLevel getLevel(ResourceKey<Level> dimension) {
		return levels.get(dimension);
	}

	public Iterable<ServerLevel> getAllLevels() {
		return levels.values();
	}
}
