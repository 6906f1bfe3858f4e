/*
 * Declares the effect as one EffectCustom, made when the class loads. The mod element, once built,
 * subscribes to the mod bus and registers that object when the effect registry event arrives. The
 * effect's apply and active-tick hooks each pass the entity to a procedure, in a one-entry map
 * under "entity".
 */
package net.mcreator.chronos.potion;

import com.google.common.collect.ImmutableMap;

import net.mcreator.chronos.ChronosModElements;
import net.mcreator.chronos.procedures.TimeStopOnPotionActiveTickProcedure;
import net.mcreator.chronos.procedures.TimeStopPotionStartedappliedProcedure;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The time stop effect, chronos:time_stop. Applied, it stores the entity's position and facing;
 * on every tick while it is active, it pins the entity there.
 */
@ChronosModElements.ModElement.Tag
public class TimeStopPotion extends ChronosModElements.ModElement {
	public static final Effect potion = new EffectCustom();

	public TimeStopPotion(ChronosModElements instance) {
		super(instance, 31);
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void registerEffect(RegistryEvent.Register<Effect> event) {
		// The object registered is the static field itself, so registry lookups and checks against
		// TimeStopPotion.potion see the same object.
		event.getRegistry().register(potion);
	}

	public static class EffectCustom extends Effect {
		public EffectCustom() {
			super(EffectType.HARMFUL, -16777216);
			setRegistryName(new ResourceLocation("chronos:time_stop"));
		}

		@Override
		public void func_111185_a(LivingEntity entity, AttributeModifierManager attributeMap, int amplifier) {
			TimeStopPotionStartedappliedProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		}

		@Override
		public void func_76394_a(LivingEntity entity, int amplifier) {
			TimeStopOnPotionActiveTickProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		}

		@Override
		public boolean func_76397_a(int duration, int amplifier) {
			// This is true for every duration and amplifier, so the active-tick hook runs on every
			// tick the effect lasts, not at intervals.
			return true;
		}
	}
}
