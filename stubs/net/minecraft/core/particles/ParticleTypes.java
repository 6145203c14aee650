// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
	/**
	 * Only this one particle type exists here.
	 */
	public static final ParticleOptions DRAGON_BREATH = new ParticleOptions() {
		public String toString() {
			return "minecraft:dragon_breath";
		}
	};
}
