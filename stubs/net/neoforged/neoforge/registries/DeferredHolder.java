// Stand-in for NeoForge's DeferredHolder: filled when its register is registered.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
	private final ResourceLocation id;
	private final Supplier<? extends T> factory;
	private T value;

	DeferredHolder(ResourceLocation id, Supplier<? extends T> factory) {
		this.id = id;
		this.factory = factory;
	}

	void bind(Registry<R> registry) {
		value = factory.get();
		if (registry != null)
			Registry.register(registry, id, value);
	}

	/**
	 * Gives null before binding, while NeoForge's get throws on an unbound holder.
	 */
	public T get() {
		return value;
	}
}
