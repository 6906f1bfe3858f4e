/*
 * Starts a time stop for a player once the number stored under chronos:delay equals exactly 40. At
 * the end of every player tick, onPlayerTick packs the player and its world into a dependency map
 * and calls executeProcedure. That method saves seven boolean game rules and the tick-speed rule
 * into the entity's persistent data and switches the seven rules off. It then sets tick speed to 0
 * by command, records the player's position and writes 200 to chronos:duration.
 * TimeStopDurationProcedure reads these same keys to count the stop down and put the rules back.
 */
package net.mcreator.chronos.procedures;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.chronos.ChronosMod;
import net.mcreator.chronos.ChronosModElements;
import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameRules;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@ChronosModElements.ModElement.Tag
public class DelayStopTimeProcedure extends ChronosModElements.ModElement {
	public DelayStopTimeProcedure(ChronosModElements instance) {
		super(instance, 70);
		// Without this registration onPlayerTick never receives tick events, so the check below
		// would never run.
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Requires non-null entity and world entries; onPlayerTick also puts x, y, z and event in the
	 * map, but this method does not read them.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is present but mapped to null returns silently; only a missing key is logged.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ChronosMod.LOGGER.warn("Failed to load dependency entity for procedure DelayStopTime!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				ChronosMod.LOGGER.warn("Failed to load dependency world for procedure DelayStopTime!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// The test is exact equality, so the branch fires only on a tick where the stored value is
		// exactly 40; resetting it to 0 just below stops it from firing again on the next tick.
		if (((entity.getPersistentData().func_74769_h("chronos:delay")) == 40)) {
			entity.getPersistentData().func_74757_a("chronos:delay_condition", (false));
			entity.getPersistentData().func_74780_a("chronos:delay", (0));
			// Remember the current game rules so they can be restored later
			entity.getPersistentData().func_74757_a("chronos:daylight_cycle",
					(world instanceof World ? ((World) world).func_82736_K().func_223586_b(GameRules.field_223607_j) : false));
			entity.getPersistentData().func_74757_a("chronos:fire_tick",
					(world instanceof World ? ((World) world).func_82736_K().func_223586_b(GameRules.field_223598_a) : false));
			entity.getPersistentData().func_74757_a("chronos:insomnia",
					(world instanceof World ? ((World) world).func_82736_K().func_223586_b(GameRules.field_226682_y_) : false));
			entity.getPersistentData().func_74757_a("chronos:mob_spawning",
					(world instanceof World ? ((World) world).func_82736_K().func_223586_b(GameRules.field_223601_d) : false));
			entity.getPersistentData().func_74757_a("chronos:weather_cycle",
					(world instanceof World ? ((World) world).func_82736_K().func_223586_b(GameRules.field_223617_t) : false));
			entity.getPersistentData().func_74757_a("chronos:drowning_damage",
					(world instanceof World ? ((World) world).func_82736_K().func_223586_b(GameRules.field_226679_A_) : false));
			entity.getPersistentData().func_74757_a("chronos:fire_damage",
					(world instanceof World ? ((World) world).func_82736_K().func_223586_b(GameRules.field_226681_C_) : false));
			// The tick-speed rule is read as an integer and stored as a number; when the world is
			// not a World, 0 is stored, and the later restore command would apply that 0.
			entity.getPersistentData().func_74780_a("chronos:tickspeed", (world instanceof World ? ((World) world).func_82736_K().func_223592_c(GameRules.field_223610_m) : 0));
			// Every value is saved before any rule is switched off; in the reverse order false
			// would be stored for each rule, and the restore would leave them all off.
			if (world instanceof World)
				((World) world).func_82736_K().func_223585_a(GameRules.field_223607_j).func_223570_a(false, ((World) world).func_73046_m());
			if (world instanceof World)
				((World) world).func_82736_K().func_223585_a(GameRules.field_223598_a).func_223570_a(false, ((World) world).func_73046_m());
			if (world instanceof World)
				((World) world).func_82736_K().func_223585_a(GameRules.field_226682_y_).func_223570_a(false, ((World) world).func_73046_m());
			if (world instanceof World)
				((World) world).func_82736_K().func_223585_a(GameRules.field_223601_d).func_223570_a(false, ((World) world).func_73046_m());
			if (world instanceof World)
				((World) world).func_82736_K().func_223585_a(GameRules.field_223617_t).func_223570_a(false, ((World) world).func_73046_m());
			if (world instanceof World)
				((World) world).func_82736_K().func_223585_a(GameRules.field_226679_A_).func_223570_a(false, ((World) world).func_73046_m());
			if (world instanceof World)
				((World) world).func_82736_K().func_223585_a(GameRules.field_226681_C_).func_223570_a(false, ((World) world).func_73046_m());
			// Tick speed is changed through a gamerule command, for example gamerule followed by
			// the rule name and 0, so it runs only for a ServerWorld whose server is present.
			if ((world instanceof ServerWorld) && (((World) world).func_73046_m() != null))
				((World) world).func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, new Vector3d(0, 0, 0), Vector2f.field_189974_a, ((ServerWorld) world).func_201672_e(), 4, "",
								new StringTextComponent(""), ((World) world).func_73046_m(), null).func_197031_a(),
						(String.format("gamerule %s %d", (GameRules.field_223610_m).toString(), 0)));
			entity.getPersistentData().func_74780_a("chronos:user_x", entity.func_226277_ct_());
			entity.getPersistentData().func_74780_a("chronos:user_y", entity.func_226278_cu_());
			entity.getPersistentData().func_74780_a("chronos:user_z", entity.func_226281_cx_());
			// 200 starts the countdown: TimeStopDurationProcedure subtracts 1 per player tick, so
			// its restore runs on the first tick after the value reaches 0.
			entity.getPersistentData().func_74780_a("chronos:duration", (200));
		}
	}

	/**
	 * Only the END phase calls the procedure, so it runs once per player tick rather than once per
	 * phase.
	 */
	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			Entity entity = event.player;
			World world = entity.field_70170_p;
			double i = entity.func_226277_ct_();
			double j = entity.func_226278_cu_();
			double k = entity.func_226281_cx_();
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("x", i);
			dependencies.put("y", j);
			dependencies.put("z", k);
			dependencies.put("world", world);
			dependencies.put("entity", entity);
			dependencies.put("event", event);
			executeProcedure(dependencies);
		}
	}
}
