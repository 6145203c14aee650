/*
 * Wires the mod into both buses. The constructor subscribes the handlers below to the game bus and
 * registers the block and attachment registers on the mod bus. Place and break events for any
 * block are passed to DoorTeleporterUpdateProcedure, with the last flag set only for breaks. Each
 * entity tick lowers that entity's teleport cooldown by one.
 */
package com.velrerel.advancedteleporters;

import com.velrerel.advancedteleporters.init.AdvancedTeleportersModBlocks;
import com.velrerel.advancedteleporters.network.AdvancedTeleportersModVariables;
import com.velrerel.advancedteleporters.procedures.DoorTeleporterUpdateProcedure;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@Mod("advanced_teleporters")
public class AdvancedTeleportersMod {
	public static final Logger LOGGER = LogManager.getLogger(AdvancedTeleportersMod.class);

	public AdvancedTeleportersMod(IEventBus modEventBus) {
		// The handlers are instance methods, so it is this instance that gets registered. A second
		// mod instance would handle every event twice.
		NeoForge.EVENT_BUS.register(this);
		AdvancedTeleportersModBlocks.REGISTRY.register(modEventBus);
		AdvancedTeleportersModVariables.ATTACHMENT_TYPES.register(modEventBus);
	}

	@SubscribeEvent
	public void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
		// Runs for every placed block, not only doors. A door placed by the example reaches the
		// procedure twice with the same flags: once from the block's onPlace and once from here.
		DoorTeleporterUpdateProcedure.execute(event.getLevel(), event.getPos().getX(), event.getPos().getY(), event.getPos().getZ(), event.getState(), false, false);
	}

	@SubscribeEvent
	public void onBlockBreak(BlockEvent.BreakEvent event) {
		// The last flag marks a break, and the state passed is the one being broken.
		DoorTeleporterUpdateProcedure.execute(event.getLevel(), event.getPos().getX(), event.getPos().getY(), event.getPos().getZ(), event.getState(), false, true);
	}

	@SubscribeEvent
	public void onEntityTick(EntityTickEvent.Post event) {
		Entity entity = event.getEntity();
		AdvancedTeleportersModVariables.PlayerVariables _vars = entity.getData(AdvancedTeleportersModVariables.PLAYER_VARIABLES);
		// Only a positive cooldown is lowered, so it stops at 0. For example, 60 takes 60 ticks to
		// reach 0.
		if (_vars.teleport_cooltime > 0) {
			_vars.teleport_cooltime = _vars.teleport_cooltime - 1;
			// Writes the changed variables back onto the entity.
			_vars.syncPlayerVariables(entity);
		}
	}
}
