/*
 * Works out which door teleporter a block change at (x, y, z) affects, then registers or
 * unregisters it. The door is either the changed block itself or sits one or two blocks above it.
 * block0 is the block directly below the door and block1 the one below that. CreateJsonProcedure
 * is called, or DeleteJsonProcedure when delete is set, with the door's position, its dimension
 * key as text, and the map's file name and path.
 */
package com.velrerel.advancedteleporters.procedures;

import com.velrerel.advancedteleporters.init.AdvancedTeleportersModBlocks;
import com.velrerel.advancedteleporters.network.AdvancedTeleportersModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class DoorTeleporterUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState state, boolean delete, boolean onBreak) {
		double x_0 = 0;
		double y_0 = 0;
		double z_0 = 0;
		BlockState block0 = Blocks.AIR.defaultBlockState();
		BlockState block1 = Blocks.AIR.defaultBlockState();
		x_0 = x;
		// -64 marks that no door was found; each matched case replaces it with the door's y, and
		// it is checked below.
		y_0 = -64;
		z_0 = z;
		if (state.getBlock() == AdvancedTeleportersModBlocks.DOOR_TELEPORTER.get()) {
			y_0 = y;
			block0 = world.getBlockState(BlockPos.containing(x_0, y_0 - 1, z_0));
			block1 = world.getBlockState(BlockPos.containing(x_0, y_0 - 2, z_0));
		} else if (world.getBlockState(BlockPos.containing(x, y + 1, z)).getBlock() == AdvancedTeleportersModBlocks.DOOR_TELEPORTER.get()) {
			y_0 = y + 1;
			// When the changed block is a base block, the passed state stands in for it instead of
			// the world's block, and air does when it is being broken. For example, a change at
			// y=69 under a door at y=70 gives y_0=70, block0 = state and block1 read from y=68.
			if (onBreak) {
				block0 = Blocks.AIR.defaultBlockState();
			} else {
				block0 = state;
			}
			block1 = world.getBlockState(BlockPos.containing(x_0, y_0 - 2, z_0));
		} else if (world.getBlockState(BlockPos.containing(x, y + 2, z)).getBlock() == AdvancedTeleportersModBlocks.DOOR_TELEPORTER.get()) {
			y_0 = y + 2;
			block0 = world.getBlockState(BlockPos.containing(x_0, y_0 - 1, z_0));
			if (onBreak) {
				block1 = Blocks.AIR.defaultBlockState();
			} else {
				block1 = state;
			}
		}
		if (y_0 != -64) {
			if (!delete) {
				CreateJsonProcedure.execute(world, x_0, y_0, z_0, block0, block1, String.valueOf(world instanceof Level _lvl ? _lvl.dimension() : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD), AdvancedTeleportersModVariables.MapVariables.get(world).atp_file_name, AdvancedTeleportersModVariables.MapVariables.get(world).atp_file_path);
			} else {
				DeleteJsonProcedure.execute(world, x_0, y_0, z_0, false, String.valueOf(world instanceof Level _lvl ? _lvl.dimension() : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD), AdvancedTeleportersModVariables.MapVariables.get(world).atp_file_name, AdvancedTeleportersModVariables.MapVariables.get(world).atp_file_path);
			}
		}
	}
}
