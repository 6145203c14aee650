package com.velrerel.advancedteleporters.network;

import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * The mod's variables: per entity, the ticks left before it may teleport again; per world, the
 * file that lists the door teleporters and the cooldown set after a teleport.
 */
public class AdvancedTeleportersModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "advanced_teleporters");
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.builder(() -> new PlayerVariables()).build());

	public static class MapVariables {
		/**
		 * There is one instance for all worlds, because get ignores its argument, so every world
		 * shares these values.
		 */
		private static final MapVariables instance = new MapVariables();
		public String atp_file_name = "door_teleporter.json";
		/**
		 * The path is joined between the game directory and the world name, so it needs a slash at
		 * both ends.
		 */
		public String atp_file_path = "/advanced_teleporters/";
		/**
		 * The value is in ticks and is set on an entity after it teleports.
		 */
		public double teleport_cooltime_default = 60;

		public static MapVariables get(LevelAccessor world) {
			return instance;
		}
	}

	public static class PlayerVariables {
		public double teleport_cooltime = 0;

		public void syncPlayerVariables(Entity entity) {
			entity.setData(PLAYER_VARIABLES, this);
		}
	}
}
