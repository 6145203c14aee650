// Stand-in for Minecraft's registry: names the values put in it.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
	private final Map<T, ResourceLocation> keys = new HashMap<>();

	public static <T> T register(Registry<? super T> registry, ResourceLocation name, T value) {
		registry.keys.put(value, name);
		return value;
	}

	public ResourceLocation getKey(T value) {
		// An unregistered value gives null here, whereas Minecraft's block registry gives air's
		// key.
		return keys.get(value);
	}
}
