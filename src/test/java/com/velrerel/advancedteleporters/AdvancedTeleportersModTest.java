/*
 * Drives the mod through the example's helpers and reads the door file directly to check the
 * result. The mod is constructed once. Each test calls world first, which deletes that world's
 * file and starts a new server, and that server becomes the current one, so the mod writes under
 * the test's own world name. The tests cover registration, one record per placed door, removal on
 * break, regrouping when the block below changes, a teleport to the nearest other door across
 * dimensions, and the cooldown.
 */
package com.velrerel.advancedteleporters;

import static example.DoorTeleporterExample.breakBlock;
import static example.DoorTeleporterExample.enterDoor;
import static example.DoorTeleporterExample.place;
import static example.DoorTeleporterExample.placeDoor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velrerel.advancedteleporters.init.AdvancedTeleportersModBlocks;
import com.velrerel.advancedteleporters.network.AdvancedTeleportersModVariables;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

class AdvancedTeleportersModTest {
	static final BlockPos DOOR = new BlockPos(0, 64, 0);

	@BeforeAll
	static void loadMod() {
		// Constructed once for the class, because a second instance would subscribe again to the
		// static game bus and every event would be handled twice.
		new AdvancedTeleportersMod(BusBuilder.builder().build());
	}

	@Test
	void loadingRegistersTheBlockAndTheVariables() {
		assertEquals("advanced_teleporters:door_teleporter", BuiltInRegistries.BLOCK.getKey(AdvancedTeleportersModBlocks.DOOR_TELEPORTER.get()).toString());
		assertNotNull(AdvancedTeleportersModVariables.PLAYER_VARIABLES.get());
	}

	@Test
	void placingADoorRecordsItOnce() throws Exception {
		Level level = world("placing");
		placeDoor(level, DOOR, Blocks.DIRT);
		placeDoor(level, DOOR, Blocks.DIRT);
		// Expects a single record after two placements. The dim string is the ResourceKey's
		// toString: registry minecraft:dimension, then minecraft:overworld.
		assertEquals("[{\"x\":0.0,\"y\":64.0,\"z\":0.0,\"dim\":\"ResourceKey[minecraft:dimension / minecraft:overworld]\"}]", doors("placing", "minecraft:dirt").toString());
	}

	@Test
	void breakingADoorRemovesItsRecord() throws Exception {
		Level level = world("breaking");
		placeDoor(level, DOOR, Blocks.DIRT);
		breakBlock(level, DOOR);
		// A size of 0 means the dirt group and its stone array must still exist. If the array were
		// gone, doors would return null and size() would throw.
		assertEquals(0, doors("breaking", "minecraft:dirt").size());
	}

	@Test
	void aBlockChangedUnderADoorMovesItsRecord() throws Exception {
		Level level = world("moving");
		placeDoor(level, DOOR, Blocks.DIRT);
		placeDoor(level, new BlockPos(10, 64, 0), Blocks.SAND);
		// Replaces the dirt under the door at 0, 64, 0 with sand, so both doors should now sit in
		// the sand group.
		place(level, new BlockPos(0, 63, 0), Blocks.SAND);
		assertEquals(0, doors("moving", "minecraft:dirt").size());
		assertEquals(2, doors("moving", "minecraft:sand").size());
		Entity entity = enterDoor(new Entity(level, 0.5, 64, 0.5));
		// Expects the other door's block position with x and z moved to the centre: 10 becomes
		// 10.5 and 0 becomes 0.5.
		assertEquals(new Vec3(10.5, 64, 0.5), entity.position());
		breakBlock(level, new BlockPos(0, 63, 0));
		// The cell becomes air, which the registry names minecraft:air, so the door is expected
		// under that group.
		assertEquals(1, doors("moving", "minecraft:air").size());
	}

	@Test
	void anEntityInADoorGoesToTheNearestOtherDoor() throws Exception {
		Level level = world("teleport");
		placeDoor(level, DOOR, Blocks.DIRT);
		placeDoor(level, new BlockPos(10, 64, 0), Blocks.DIRT);
		placeDoor(level.getServer().getLevel(Level.NETHER), new BlockPos(3, 70, 3), Blocks.DIRT);
		Entity entity = enterDoor(new Entity(level, 0.5, 64, 0.5));
		assertEquals(Level.NETHER, entity.level().dimension());
		// The expectation matches straight-line distance with dimension ignored. The nether door
		// is √(3²+6²+3²) = √54 ≈ 7.35 away, and the overworld one is 10 away.
		assertEquals(new Vec3(3.5, 70, 3.5), entity.position());
		// 60 is teleport_cooltime_default.
		assertEquals(60, entity.getData(AdvancedTeleportersModVariables.PLAYER_VARIABLES).teleport_cooltime);
	}

	@Test
	void theCooldownRunsOutAfterItsTicks() throws Exception {
		Level level = world("cooldown");
		placeDoor(level, DOOR, Blocks.DIRT);
		placeDoor(level, new BlockPos(10, 64, 0), Blocks.DIRT);
		Entity entity = enterDoor(new Entity(level, 0.5, 64, 0.5));
		// 59 ticks take the cooldown from 60 to 1, so the next entry at the door at 10 is expected
		// to leave the entity there. One more tick brings it to 0, and the entity is expected to
		// go back to 0.5.
		for (int tick = 0; tick < 59; tick++)
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
		enterDoor(entity);
		assertEquals(new Vec3(10.5, 64, 0.5), entity.position());
		NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
		enterDoor(entity);
		assertEquals(new Vec3(0.5, 64, 0.5), entity.position());
	}

	@Test
	void aDoorWithNoPartnerLeavesTheEntityAlone() throws Exception {
		Level level = world("alone");
		placeDoor(level, DOOR, Blocks.DIRT);
		Entity entity = enterDoor(new Entity(level, 0.5, 64, 0.5));
		assertEquals(new Vec3(0.5, 64, 0.5), entity.position());
		// 0 is the default from PlayerVariables, meaning no cooldown was set.
		assertEquals(0, entity.getData(AdvancedTeleportersModVariables.PLAYER_VARIABLES).teleport_cooltime);
	}

	static Level world(String name) throws Exception {
		Files.deleteIfExists(Path.of("advanced_teleporters", name, "door_teleporter.json"));
		return new MinecraftServer(name).getLevel(Level.OVERWORLD);
	}

	static JsonArray doors(String world, String below) throws Exception {
		JsonObject file = JsonParser.parseString(Files.readString(Path.of("advanced_teleporters", world, "door_teleporter.json"))).getAsJsonObject();
		// A missing group gives an empty array. The stone key matches the stone that placeDoor
		// puts two below each door.
		return file.has(below) ? file.getAsJsonObject(below).getAsJsonArray("minecraft:stone") : new JsonArray();
	}
}
