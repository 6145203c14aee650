/*
 * Removes every door-teleporter entry at a given x, y, z and dim from the per-world JSON file,
 * whatever block pair it is filed under, and writes the file back pretty-printed. The walk covers
 * the top-level object's keys, then each inner object's keys, then each entry array, skipping keys
 * named id at both levels. Non-id top-level values must be objects, inner values arrays, and
 * entries objects with x, y, z and dim; otherwise the Gson getAs calls throw.
 */
package com.velrerel.advancedteleporters.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velrerel.advancedteleporters.AdvancedTeleportersMod;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class DeleteJsonProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, boolean reset, String dim, String file_name, String file_path) {
		if (dim == null || file_name == null || file_path == null) {
			return;
		}
		boolean rebuild = false;
		JsonObject LoadJsonObject1 = new JsonObject();
		JsonObject LoadJsonObject = new JsonObject();
		JsonArray DataJsonArray11 = new JsonArray();
		JsonObject LoadJsonObject00 = new JsonObject();
		JsonArray DataJsonArray = new JsonArray();
		String block0_string = "";
		String block1_string = "";
		double i_0 = 0;
		double i_1 = 0;
		double i_2 = 0;
		double size_0 = 0;
		double size_1 = 0;
		double size_2 = 0;
		File file = new File((FMLPaths.GAMEDIR.get().toString() + file_path + (world.isClientSide() ? Minecraft.getInstance().getSingleplayerServer().getWorldData().getLevelName() : ServerLifecycleHooks.getCurrentServer().getWorldData().getLevelName())), File.separator + file_name);
		if (!file.exists()) {
			rebuild = true;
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
				// A file just created here, or a caller-forced reset, is replaced by the {"id":0}
				// skeleton. The loops then find only the id key, and the file is rewritten as that
				// skeleton with no entries.
				if (rebuild || reset) {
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
				size_2 = LoadJsonObject.size();
				i_2 = 0;
				// Keys are taken by position from a fresh list of the key set. Matches only
				// replace values of existing keys, so the key counts used as loop bounds stay
				// valid.
				for (int index0 = 0; index0 < (int) (size_2); index0++) {
					if (((LoadJsonObject.keySet().stream()).toList().get((int) i_2)).equals("id")) {
						i_2 = i_2 + 1;
					} else {
						LoadJsonObject1 = LoadJsonObject.get((LoadJsonObject.keySet().stream().toList().get((int) i_2))).getAsJsonObject();
						size_1 = LoadJsonObject1.size();
						i_1 = 0;
						for (int index1 = 0; index1 < (int) (size_1); index1++) {
							if (((LoadJsonObject1.keySet().stream()).toList().get((int) i_1)).equals("id")) {
								i_1 = i_1 + 1;
							} else {
								DataJsonArray11 = LoadJsonObject1.get((LoadJsonObject1.keySet().stream().toList().get((int) i_1))).getAsJsonArray();
								// Removal works on a deep copy, which is stored back under the
								// same key only when a match is found. Arrays without a match are
								// left untouched.
								DataJsonArray = DataJsonArray11.deepCopy();
								size_0 = DataJsonArray.size();
								i_0 = 0;
								// The loop runs once per original element. After a removal i_0
								// stays put, so the element that shifted down is checked next. For
								// example, [A, B, C] with B matching: A moves i_0 to 1, B is
								// removed leaving [A, C], then C is checked at index 1.
								for (int index2 = 0; index2 < (int) (size_0); index2++) {
									LoadJsonObject00 = DataJsonArray.get((int) i_0).getAsJsonObject();
									// Coordinates use exact double equality, so callers must pass
									// the same values that were stored.
									if (LoadJsonObject00.get("x").getAsDouble() == x && LoadJsonObject00.get("y").getAsDouble() == y && LoadJsonObject00.get("z").getAsDouble() == z && LoadJsonObject00.get("dim").getAsString().equals(dim)) {
										DataJsonArray.remove((int) (i_0));
										block1_string = (LoadJsonObject1.keySet().stream().toList().get((int) i_1));
										LoadJsonObject1.add(block1_string, DataJsonArray);
										block0_string = (LoadJsonObject.keySet().stream().toList().get((int) i_2));
										LoadJsonObject.add(block0_string, LoadJsonObject1);
									} else {
										i_0 = i_0 + 1;
									}
								}
								i_1 = i_1 + 1;
							}
						}
						i_2 = i_2 + 1;
					}
				}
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
