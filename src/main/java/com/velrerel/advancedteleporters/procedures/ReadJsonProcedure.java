/*
 * Finds the door file for the current world and reads one group from it. The path is the game
 * directory, then file_path, then the level name, then file_name. The level name comes from the
 * integrated server on the client side and from the current server otherwise, so each world keeps
 * its own file. For example, with game directory /g and world example_world, the path is
 * /g/advanced_teleporters/example_world/door_teleporter.json.
 */
package com.velrerel.advancedteleporters.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

/**
 * Returns the entries filed under the block below (block0) and the block two below (block1), or an
 * empty array when the file, the group or the array is missing.
 */
public class ReadJsonProcedure {
	public static JsonArray execute(LevelAccessor world, String block0, String block1, String file_name, String file_path) {
		JsonArray DataJsonArray = new JsonArray();
		// Any null argument returns the empty array without touching the disk.
		if (block0 == null || block1 == null || file_name == null || file_path == null) {
			return DataJsonArray;
		}
		JsonObject LoadJsonObject = new JsonObject();
		JsonObject LoadJsonObject1 = new JsonObject();
		File file = new File((FMLPaths.GAMEDIR.get().toString() + file_path + (world.isClientSide() ? Minecraft.getInstance().getSingleplayerServer().getWorldData().getLevelName() : ServerLifecycleHooks.getCurrentServer().getWorldData().getLevelName())), File.separator + file_name);
		if (file.exists()) {
			try {
				BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
				StringBuilder jsonstringbuilder = new StringBuilder();
				String line;
				// readLine drops line breaks, so the lines are joined with nothing between them,
				// which JSON parsing does not need.
				while ((line = bufferedReader.readLine()) != null) {
					jsonstringbuilder.append(line);
				}
				bufferedReader.close();
				// A malformed file, or one whose top level is not an object, throws Gson's
				// unchecked JsonSyntaxException, which the IOException catch does not handle.
				LoadJsonObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
				// An empty file parses to null.
				if (LoadJsonObject != null && LoadJsonObject.has(block0)) {
					// Throws if block0 maps to something other than an object.
					LoadJsonObject1 = LoadJsonObject.get(block0).getAsJsonObject();
					if (LoadJsonObject1.has(block1)) {
						DataJsonArray = LoadJsonObject1.get(block1).getAsJsonArray();
					}
				}
			} catch (IOException e) {
				// Prints the error and returns the empty array, since an error here can only come
				// before DataJsonArray is reassigned.
				e.printStackTrace();
			}
		}
		return DataJsonArray;
	}
}
