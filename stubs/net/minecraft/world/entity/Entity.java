// Stand-in for Minecraft's Entity, holding its level, position and attached data.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;

public class Entity {
	private final Map<AttachmentType<?>, Object> data = new HashMap<>();
	private Level level;
	private Vec3 position;

	public Entity(Level level, double x, double y, double z) {
		this.level = level;
		setPos(x, y, z);
	}

	public Level level() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public MinecraftServer getServer() {
		return level.getServer();
	}

	public Vec3 position() {
		return position;
	}

	public void setPos(double x, double y, double z) {
		position = new Vec3(x, y, z);
	}

	/**
	 * Always zero here. The game gives the entity's real rotation.
	 */
	public Vec2 getRotationVector() {
		return Vec2.ZERO;
	}

	/**
	 * A fixed name here. The game uses the type's name or a custom name.
	 */
	public Component getName() {
		return Component.literal("Entity");
	}

	public Component getDisplayName() {
		return getName();
	}

	@SuppressWarnings("unchecked")
	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return (T) data.computeIfAbsent(type.get(), attachment -> attachment.defaultValue.get());
	}

	public <T> T setData(Supplier<AttachmentType<T>> type, T value) {
		data.put(type.get(), value);
		return value;
	}
}
