/*
 * Adds one to the number kept under chronos:checker in an entity's persistent data and returns the
 * number read back, giving callers a per-entity counter that also returns 0 when no entity is
 * supplied.
 */
package net.mcreator.chronos.procedures;

import java.util.Map;

import net.mcreator.chronos.ChronosMod;
import net.mcreator.chronos.ChronosModElements;
import net.minecraft.entity.Entity;

@ChronosModElements.ModElement.Tag
public class CheckerCounterProcedure extends ChronosModElements.ModElement {
	public CheckerCounterProcedure(ChronosModElements instance) {
		super(instance, 54);
	}

	public static double executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ChronosMod.LOGGER.warn("Failed to load dependency entity for procedure CheckerCounter!");
			return 0;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Starting from -1, the value TimeStopDurationProcedure writes while a stop runs, this
		// yields 0.
		entity.getPersistentData().func_74780_a("chronos:checker", ((entity.getPersistentData().func_74769_h("chronos:checker")) + 1));
		return entity.getPersistentData().func_74769_h("chronos:checker");
	}
}
