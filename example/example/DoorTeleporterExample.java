/*
 * Acts out a short session against the mod. It starts a server for the world example_world,
 * constructs the mod, places four doors (two over dirt in the overworld, one over dirt in the
 * nether, one over sand) and prints the door file. It walks an entity into doors before and after
 * its cooldown has ticked away, then puts dirt under the sand door, breaks a dirt door and prints
 * the file again.
 */
package example;

import com.velrerel.advancedteleporters.AdvancedTeleportersMod;
import com.velrerel.advancedteleporters.init.AdvancedTeleportersModBlocks;
import com.velrerel.advancedteleporters.network.AdvancedTeleportersModVariables;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

// Plays the host: a server loads the mod, a player places doors, an entity walks into them.
public class DoorTeleporterExample {
	public static void main(String[] args) throws Exception {
		// Constructing the server makes it the current server, and its level name picks the folder
		// the door file is written under.
		Level overworld = new MinecraftServer("example_world").getLevel(Level.OVERWORLD);
		// The handlers subscribe here, so this must run before the first place event is posted.
		new AdvancedTeleportersMod(BusBuilder.builder().build());
		placeDoor(overworld, new BlockPos(0, 64, 0), Blocks.DIRT);
		placeDoor(overworld, new BlockPos(40, 64, 0), Blocks.DIRT);
		placeDoor(overworld.getServer().getLevel(Level.NETHER), new BlockPos(3, 70, 3), Blocks.DIRT);
		placeDoor(overworld, new BlockPos(20, 64, 0), Blocks.SAND);
		printFile();
		Entity entity = enterDoor(new Entity(overworld, 0.5, 64, 0.5));
		enterDoor(entity);
		// Runs teleport_cooltime_default times, which is 60. Each posted tick lowers a positive
		// cooldown by one, so a cooldown of 60 reaches 0 on the last pass.
		for (int tick = 0; tick < AdvancedTeleportersModVariables.MapVariables.get(overworld).teleport_cooltime_default; tick++)
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
		System.out.println("once the cooldown has run out:");
		enterDoor(entity);
		System.out.println("dirt placed under the door at 20 64 0, the door at 40 64 0 broken:");
		place(overworld, new BlockPos(20, 63, 0), Blocks.DIRT);
		// Posts the break event and then sets air, which also calls the door's onRemove.
		breakBlock(overworld, new BlockPos(40, 64, 0));
		printFile();
		enterDoor(new Entity(overworld, 20.5, 64, 0.5));
	}

	/**
	 * The path is relative, so it only finds the mod's file when the working directory is the game
	 * directory.
	 */
	static void printFile() throws Exception {
		System.out.println(Files.readString(Path.of("advanced_teleporters", "example_world", "door_teleporter.json")));
	}

	public static void place(Level level, BlockPos pos, Block block) {
		level.setBlock(pos, block.defaultBlockState(), 3);
		// Posted after the block is set, so handlers find the new block in the world.
		NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, block.defaultBlockState()));
	}

	public static void breakBlock(Level level, BlockPos pos) {
		// Posted while the block is still in place, and it carries the state being broken.
		NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.getBlockState(pos)));
		level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}

	// A door over the given block, with stone two below.
	public static void placeDoor(Level level, BlockPos pos, Block below) {
		// Built from the bottom up, so both blocks under the door exist by the time the door's own
		// update runs.
		place(level, new BlockPos(pos.getX(), pos.getY() - 2, pos.getZ()), Blocks.STONE);
		place(level, new BlockPos(pos.getX(), pos.getY() - 1, pos.getZ()), below);
		place(level, pos, AdvancedTeleportersModBlocks.DOOR_TELEPORTER.get());
	}

	public static Entity enterDoor(Entity entity) {
		System.out.println("entity enters a door in " + entity.level().dimension().location() + " at " + entity.position());
		// Floors each coordinate, so 0.5, 64, 0.5 lands on the door cell 0, 64, 0.
		BlockPos pos = BlockPos.containing(entity.position().x(), entity.position().y(), entity.position().z());
		entity.level().getBlockState(pos).entityInside(entity.level(), pos, entity);
		System.out.println("  ends in " + entity.level().dimension().location() + " at " + entity.position());
		return entity;
	}
}
