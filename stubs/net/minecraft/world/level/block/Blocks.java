// Stand-in for Minecraft's Blocks: the few that doors stand on here.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
	/**
	 * Air here is an ordinary block with collision, unlike in the game.
	 */
	public static final Block AIR = register("air");
	public static final Block STONE = register("stone");
	public static final Block DIRT = register("dirt");
	public static final Block SAND = register("sand");

	private static Block register(String name) {
		return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), new Block(BlockBehaviour.Properties.of()));
	}
}
