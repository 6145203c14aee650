/*
 * Records a door teleporter's position in a per-world JSON file, filed under the registry ids of
 * the two blocks beneath it. The file is a top-level object with an "id" key plus one object per
 * first block id, each mapping the second block id to an array of {x, y, z, dim} entries.
 * DeleteJsonProcedure is called first to drop any entry already at this position. The file is then
 * reread so Delete's rewrite is seen, the new entry is appended, and the file is rewritten
 * pretty-printed.
 */
package com.velrerel.advancedteleporters.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velrerel.advancedteleporters.AdvancedTeleportersMod;
import com.velrerel.advancedteleporters.network.AdvancedTeleportersModVariables;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class CreateJsonProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState block0, BlockState block1, String dim, String file_name, String file_path) {
		if (dim == null || file_name == null || file_path == null) {
			return;
		}
		JsonArray DataJsonArray = new JsonArray();
		boolean reset = false;
		JsonObject LoadJsonObject = new JsonObject();
		JsonObject LoadJsonObject1 = new JsonObject();
		JsonObject LoadJsonObject2 = new JsonObject();
		String block0_string = "";
		String block1_string = "";
		// The path is game dir + file_path + level name, then file_name as a child. file_path is
		// joined with no separator, so it must carry its own leading and trailing separators. On a
		// client the level name comes from the integrated server.
		File file = new File((FMLPaths.GAMEDIR.get().toString() + file_path + (world.isClientSide() ? Minecraft.getInstance().getSingleplayerServer().getWorldData().getLevelName() : ServerLifecycleHooks.getCurrentServer().getWorldData().getLevelName())), File.separator + file_name);
		// A missing file is created empty and flagged with reset. Gson yields null for empty
		// input, so the content must be replaced by the {"id":0} skeleton rather than parsed.
		if (!file.exists()) {
			reset = true;
			try {
				file.getParentFile().mkdirs();
				file.createNewFile();
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
		if (file.exists()) {
			try {
				BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
				StringBuilder jsonstringbuilder = new StringBuilder();
				String line;
				while ((line = bufferedReader.readLine()) != null) {
					jsonstringbuilder.append(line);
				}
				bufferedReader.close();
				LoadJsonObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
				LoadJsonObject2.addProperty("x", x);
				LoadJsonObject2.addProperty("y", y);
				LoadJsonObject2.addProperty("z", z);
				LoadJsonObject2.addProperty("dim", dim);
				block0_string = BuiltInRegistries.BLOCK.getKey(block0.getBlock()).toString();
				block1_string = BuiltInRegistries.BLOCK.getKey(block1.getBlock()).toString();
				if (reset) {
					LoadJsonObject = new Object() {
						public JsonObject parse(String json) {
							try {
								return new Gson().fromJson(json, JsonObject.class);
							} catch (Exception e) {
								AdvancedTeleportersMod.LOGGER.error(e);
								return new Gson().fromJson("{}", JsonObject.class);
							}
						}
					}.parse("{\"id\":0}");
				}
				// Removes any entry with these x, y, z and dim from every block pair in the file
				// named by the map variables, so a door whose base blocks changed is moved rather
				// than listed twice. With reset set, Delete writes the {"id":0} skeleton to the
				// new file.
				DeleteJsonProcedure.execute(world, x, y, z, reset, dim, AdvancedTeleportersModVariables.MapVariables.get(world).atp_file_name, AdvancedTeleportersModVariables.MapVariables.get(world).atp_file_path);
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
				StringBuilder jsonstringbuilder = new StringBuilder();
				String line;
				while ((line = bufferedReader.readLine()) != null) {
					jsonstringbuilder.append(line);
				}
				bufferedReader.close();
				LoadJsonObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
				if (LoadJsonObject.has(block0_string)) {
					LoadJsonObject1 = LoadJsonObject.get(block0_string).getAsJsonObject();
				} else {
					LoadJsonObject1 = new Object() {
						public JsonObject parse(String json) {
							try {
								return new Gson().fromJson(json, JsonObject.class);
							} catch (Exception e) {
								AdvancedTeleportersMod.LOGGER.error(e);
								return new Gson().fromJson("{}", JsonObject.class);
							}
						}
					}.parse("{}");
				}
				// A missing pair starts from an empty object and empty array, and the entry is
				// appended. For example:
				// {"id":0,"minecraft:gold_block":{"minecraft:iron_block":[{"x":5.0,"y":70.0,"z":-2.0,"dim":"ResourceKey[minecraft:dimension
				// / minecraft:overworld]"}]}}.
				if (LoadJsonObject1.has(block1_string)) {
					DataJsonArray = LoadJsonObject1.get(block1_string).getAsJsonArray();
				}
				DataJsonArray.add(LoadJsonObject2);
				LoadJsonObject1.add(block1_string, DataJsonArray);
				LoadJsonObject.add(block0_string, LoadJsonObject1);
				Gson gson = new GsonBuilder().setPrettyPrinting().create();
				try {
					FileWriter fileWriter = new FileWriter(file);
					fileWriter.write(gson.toJson(LoadJsonObject));
					fileWriter.close();
				} catch (IOException exception) {
					exception.printStackTrace();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
