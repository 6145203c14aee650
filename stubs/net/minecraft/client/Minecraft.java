// Stand-in for Minecraft's client: its single-player server is the running server.
package net.minecraft.client;

import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class Minecraft {
	public static Minecraft getInstance() {
		// This stub makes a new object per call, unlike Minecraft's single client instance.
		return new Minecraft();
	}

	public MinecraftServer getSingleplayerServer() {
		return ServerLifecycleHooks.getCurrentServer();
	}
}
