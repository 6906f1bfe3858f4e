// Stand-in for the host (Minecraft and Forge).
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
	public float field_70760_ar;
	public float field_70759_as;
	public float field_70758_at;
	private final Map<Effect, EffectInstance> activeEffects = new LinkedHashMap<>();
	private final AttributeModifierManager attributes = new AttributeModifierManager();
	private float health;

	protected LivingEntity(World world, float maxHealth) {
		super(world);
		this.health = maxHealth;
	}

	public float func_110143_aJ() {
		return health;
	}

	public boolean func_70097_a(DamageSource source, float amount) {
		// Always subtracts and returns true; Minecraft's also checks invulnerability and armour.
		health = Math.max(0, health - amount);
		return true;
	}

	public boolean func_70644_a(Effect effect) {
		return activeEffects.containsKey(effect);
	}

	/** Adds the effect, or renews one already active; only a new one calls the effect's apply hook. */
	public boolean func_195064_c(EffectInstance instance) {
		// Renewal replaces the instance; Minecraft merges them, possibly re-running the apply
		// hook.
		if (activeEffects.put(instance.func_188419_a(), instance) == null)
			instance.func_188419_a().func_111185_a(this, attributes, instance.func_76458_c());
		return true;
	}

	public boolean func_195063_d(Effect effect) {
		return activeEffects.remove(effect) != null;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		activeEffects.values().removeIf(instance -> !instance.func_76455_a(this));
	}
}
