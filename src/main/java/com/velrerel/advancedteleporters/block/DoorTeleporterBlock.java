/*
 * Routes the game's three block callbacks to procedures. Placing and removal go to the update
 * procedure, which differ only in the removal flag. An entity inside the block goes to the hit
 * procedure.
 */
package com.velrerel.advancedteleporters.block;

import com.velrerel.advancedteleporters.procedures.DoorTeleporterUpdateProcedure;
import com.velrerel.advancedteleporters.procedures.DoorTeleporter_EntityHitProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A door teleporter: it files itself by the two blocks under it when placed, drops out when
 * removed, and sends an entity inside it to its partner.
 */
public class DoorTeleporterBlock extends Block {
	public DoorTeleporterBlock() {
		// With no collision an entity can stand in the block's space, which is how entityInside
		// gets reached.
		super(BlockBehaviour.Properties.of().noCollission());
	}

	@Override
	public void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);
		DoorTeleporterUpdateProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), blockstate, false, false);
	}

	@Override
	public void onRemove(BlockState blockstate, Level world, BlockPos pos, BlockState newState, boolean moving) {
		// Passes the door's own state with the removal flag set. Level.setBlock has already stored
		// newState when it calls this, so the world no longer shows the door here.
		DoorTeleporterUpdateProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), blockstate, true, false);
		super.onRemove(blockstate, world, pos, newState, moving);
	}

	@Override
	public void entityInside(BlockState blockstate, Level world, BlockPos pos, Entity entity) {
		super.entityInside(blockstate, world, pos, entity);
		DoorTeleporter_EntityHitProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), entity);
	}
}
