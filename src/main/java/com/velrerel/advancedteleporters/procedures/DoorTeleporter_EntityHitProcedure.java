/*
 * Teleports an entity touching a door teleporter to the nearest other door filed under the same
 * two base blocks. The entry array for the block ids at y-1 and y-2 is read, and
 * LocateNearlyProcedure picks the destination. A result without an id key is a real destination;
 * the teleport then runs as a server command, and the cooldown is reset from the map default,
 * synced and followed by particles.
 */
package com.velrerel.advancedteleporters.procedures;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velrerel.advancedteleporters.network.AdvancedTeleportersModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class DoorTeleporter_EntityHitProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		JsonArray DataJsonArray = new JsonArray();
		JsonObject DataJsonObject = new JsonObject();
		if (entity.getData(AdvancedTeleportersModVariables.PLAYER_VARIABLES).teleport_cooltime <= 0) {
			DataJsonArray = ReadJsonProcedure.execute(world, BuiltInRegistries.BLOCK.getKey(world.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock()).toString(), BuiltInRegistries.BLOCK.getKey(world.getBlockState(BlockPos.containing(x, y - 2, z)).getBlock()).toString(),
					AdvancedTeleportersModVariables.MapVariables.get(world).atp_file_name, AdvancedTeleportersModVariables.MapVariables.get(world).atp_file_path);
			DataJsonObject = LocateNearlyProcedure.execute(x, y, z, DataJsonArray);
			// LocateNearlyProcedure returns {id:0} when there is no destination, so nothing
			// happens and the cooldown is left alone.
			if (!DataJsonObject.has("id")) {
				if (!entity.level().isClientSide() && entity.getServer() != null) {
					// Runs as the entity at permission level 4. The stored dim, e.g.
					// "ResourceKey[minecraft:dimension / minecraft:the_nether]", is trimmed to
					// "minecraft:the_nether" for execute in, and 0.5 is added to x and z to land
					// mid-block.
					entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
							("execute in " + (DataJsonObject.get("dim").getAsString()).replace("ResourceKey[minecraft:dimension / ", "").replace("]", "") + " run tp @s " + (DataJsonObject.get("x").getAsDouble() + 0.5) + " " + DataJsonObject.get("y").getAsDouble() + " " + (DataJsonObject.get("z").getAsDouble() + 0.5)));
				}
				AdvancedTeleportersModVariables.PlayerVariables _vars = entity.getData(AdvancedTeleportersModVariables.PLAYER_VARIABLES);
				_vars.teleport_cooltime = AdvancedTeleportersModVariables.MapVariables.get(world).teleport_cooltime_default;
				_vars.syncPlayerVariables(entity);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.DRAGON_BREATH, x, (y + 2), z, 600, 5, 5, 5, 1);
			}
		}
	}
}
