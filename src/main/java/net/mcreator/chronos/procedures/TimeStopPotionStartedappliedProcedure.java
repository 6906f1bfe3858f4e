/*
 * Snapshots an entity when this procedure runs. It reads the entity from the dependency map,
 * writes five values from it into the entity's persistent data under chronos keys, then sets a
 * time-stopped flag there.
 */
package net.mcreator.chronos.procedures;

import java.util.Map;

import net.mcreator.chronos.ChronosMod;
import net.mcreator.chronos.ChronosModElements;
import net.minecraft.entity.Entity;

@ChronosModElements.ModElement.Tag
public class TimeStopPotionStartedappliedProcedure extends ChronosModElements.ModElement {

	public TimeStopPotionStartedappliedProcedure(ChronosModElements instance) {
		super(instance, 38);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning, while a key that is present but mapped to null returns
		// silently.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ChronosMod.LOGGER.warn("Failed to load dependency entity for procedure TimeStopPotionStartedapplied!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		entity.getPersistentData().func_74780_a("chronos:facing_yaw", entity.field_70177_z);
		entity.getPersistentData().func_74780_a("chronos:facing_pitch", entity.field_70125_A);
		entity.getPersistentData().func_74780_a("chronos:entity_x", entity.func_226277_ct_());
		entity.getPersistentData().func_74780_a("chronos:entity_y", entity.func_226278_cu_());
		entity.getPersistentData().func_74780_a("chronos:entity_z", entity.func_226281_cx_());
		// The flag is written last, after all five values are stored.
		entity.getPersistentData().func_74757_a("chronos:time_stopped", true);
	}

}
