/*
 * Finds the registered door nearest to the one at (x, y, z) within an entry array. The first loop
 * finds the index of the entry whose coordinates equal the given ones. The second takes the other
 * entry with the smallest nonzero distance; dim is not compared. The result is that array element,
 * or {id:0} when there is no match or no other entry.
 */
package com.velrerel.advancedteleporters.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velrerel.advancedteleporters.AdvancedTeleportersMod;

public class LocateNearlyProcedure {
	public static JsonObject execute(double x, double y, double z, JsonArray DataJsonArray) {
		if (DataJsonArray == null) {
			return new JsonObject();
		}
		double i = 0;
		double j0 = 0;
		double x_0 = 0;
		double y_0 = 0;
		double z_0 = 0;
		// stays at MAX_VALUE when no other destination is found
		double nearest_distance = Double.MAX_VALUE;
		double distance = 0;
		double nearest_index = 0;
		JsonObject datas = new JsonObject();
		JsonObject returnData = new JsonObject();
		i = 0;
		x_0 = 0;
		y_0 = -64;
		z_0 = 0;
		for (int index0 = 0; index0 < DataJsonArray.size(); index0++) {
			datas = (DataJsonArray.get((int) i).getAsJsonObject());
			if (x == datas.get("x").getAsDouble() && y == datas.get("y").getAsDouble() && z == datas.get("z").getAsDouble()) {
				x_0 = datas.get("x").getAsDouble();
				y_0 = datas.get("y").getAsDouble();
				z_0 = datas.get("z").getAsDouble();
				break;
			}
			i = i + 1;
		}
		if (y_0 != -64) {
			j0 = 0;
			nearest_distance = Double.MAX_VALUE;
			nearest_index = 0;
			for (int index1 = 0; index1 < DataJsonArray.size(); index1++) {
				datas = (DataJsonArray.get((int) j0).getAsJsonObject());
				// The door's own index and zero distances are skipped, and strict < keeps the
				// earliest of equal distances. For example, from (0,64,0) with others at (10,64,0)
				// and (3,64,4), distances 10 and 5 pick the second.
				if (i == j0) {
					j0 = j0 + 1;
				} else {
					distance = GetDistanceProcedure.execute(x_0, datas.get("x").getAsDouble(), y_0, datas.get("y").getAsDouble(), z_0, datas.get("z").getAsDouble());
					if (distance < nearest_distance) {
						if (distance != 0) {
							nearest_distance = distance;
							nearest_index = j0;
						}
					}
					j0 = j0 + 1;
				}
			}
		}
		if (nearest_distance == Double.MAX_VALUE) {
			returnData = new Object() {
				public JsonObject parse(String json) {
					try {
						return new Gson().fromJson(json, JsonObject.class);
					} catch (Exception e) {
						AdvancedTeleportersMod.LOGGER.error(e);
						return new Gson().fromJson("{}", JsonObject.class);
					}
				}
			}.parse("{id:0}");
		} else {
			returnData = (DataJsonArray.get((int) nearest_index).getAsJsonObject());
		}
		return returnData;
	}
}
