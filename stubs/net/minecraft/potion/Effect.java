// Stand-in for the host (Minecraft and Forge).
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {
	/**
	 * Discards the type and colour, which Minecraft keeps.
	 */
	protected Effect(EffectType type, int liquidColor) {
	}

	/** Called when the effect is newly applied to the entity. */
	public void func_111185_a(LivingEntity entity, AttributeModifierManager attributes, int amplifier) {
	}

	/** Whether the effect acts on a tick with this much of its duration left. */
	public boolean func_76397_a(int duration, int amplifier) {
		return false;
	}

	/** The effect acting on the entity. */
	public void func_76394_a(LivingEntity entity, int amplifier) {
	}
}
