/*
 * Registers one block, the door teleporter, under the "advanced_teleporters" namespace.
 * DOOR_TELEPORTER resolves only after REGISTRY is attached to the mod event bus.
 */
package com.velrerel.advancedteleporters.init;

import com.velrerel.advancedteleporters.block.DoorTeleporterBlock;

import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AdvancedTeleportersModBlocks {
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("advanced_teleporters");
	public static final DeferredBlock<Block> DOOR_TELEPORTER = REGISTRY.register("door_teleporter", DoorTeleporterBlock::new);
}
