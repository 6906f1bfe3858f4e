// Stand-in for the host (Minecraft and Forge).
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;

public class EffectInstance {
	private final Effect potion;
	private final int amplifier;
	private int duration;

	/**
	 * Drops ambient and showParticles, which Minecraft keeps.
	 */
	public EffectInstance(Effect potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
		this.potion = potion;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public Effect func_188419_a() {
		return potion;
	}

	public int func_76458_c() {
		return amplifier;
	}

	/** One tick: the effect acts if it is ready, and its duration counts down. Returns whether it is still active. */
	public boolean func_76455_a(LivingEntity entity) {
		if (duration > 0) {
			if (potion.func_76397_a(duration, amplifier))
				potion.func_76394_a(entity, amplifier);
			duration--;
		}
		return duration > 0;
	}
}
