/*
 * Holds an entity to stored values: it passes the position stored under chronos:entity_x, entity_y
 * and entity_z to the entity. For a ServerPlayerEntity it also makes a second call with that
 * position and the stored yaw and pitch. It then repeatedly calls for zero motion and writes the
 * stored facing into the rotation fields. Only an entity entry is required.
 */
package net.mcreator.chronos.procedures;

import java.util.Collections;
import java.util.Map;

import net.mcreator.chronos.ChronosMod;
import net.mcreator.chronos.ChronosModElements;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;

@ChronosModElements.ModElement.Tag
public class TimeStopOnPotionActiveTickProcedure extends ChronosModElements.ModElement {
	public TimeStopOnPotionActiveTickProcedure(ChronosModElements instance) {
		super(instance, 33);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ChronosMod.LOGGER.warn("Failed to load dependency entity for procedure TimeStopOnPotionActiveTick!");
			return;
		}
		// Nothing in this method writes the chronos:entity_* or facing keys, so the entity is held
		// to whatever they already contain.
		Entity entity = (Entity) dependencies.get("entity");
		entity.func_70634_a((entity.getPersistentData().func_74769_h("chronos:entity_x")), (entity.getPersistentData().func_74769_h("chronos:entity_y")),
				(entity.getPersistentData().func_74769_h("chronos:entity_z")));
		// A ServerPlayerEntity gets a second call with the same coordinates, the stored
		// facing and an empty flag set.
		if (entity instanceof ServerPlayerEntity) {
			((ServerPlayerEntity) entity).field_71135_a.func_175089_a((entity.getPersistentData().func_74769_h("chronos:entity_x")),
					(entity.getPersistentData().func_74769_h("chronos:entity_y")), (entity.getPersistentData().func_74769_h("chronos:entity_z")),
					(float) (entity.getPersistentData().func_74769_h("chronos:facing_yaw")),
					(float) (entity.getPersistentData().func_74769_h("chronos:facing_pitch")), Collections.emptySet());
		}
		// Pin motion and facing to the stored values
		for (int index0 = 0; index0 < 100; index0++) {
			entity.func_213293_j(0, 0, 0);
			entity.field_70177_z = (float) (entity.getPersistentData().func_74769_h("chronos:facing_yaw"));
			entity.func_181013_g(entity.field_70177_z);
			entity.field_70126_B = entity.field_70177_z;
			// Living entities also get the stored yaw copied into three more fields; pitch is
			// written last for every entity.
			if (entity instanceof LivingEntity) {
				((LivingEntity) entity).field_70760_ar = entity.field_70177_z;
				((LivingEntity) entity).field_70759_as = entity.field_70177_z;
				((LivingEntity) entity).field_70758_at = entity.field_70177_z;
			}
			entity.field_70125_A = (float) (entity.getPersistentData().func_74769_h("chronos:facing_pitch"));
		}
	}
}
