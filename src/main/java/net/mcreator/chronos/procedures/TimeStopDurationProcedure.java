/*
 * Keeps a time stop going while chronos:duration is positive and undoes it once when the count
 * reaches 0, running at the end of each player tick. While the stop runs, it freezes nearby
 * entities by command, flags entities and other players with chronos keys, gives other players the
 * TimeStopPotion effect and decrements the duration. The undo pass is gated by
 * CheckerCounterProcedure. It restores the game rules DelayStopTimeProcedure saved, unfreezes
 * entities, applies damage stored under chronos:damage and puts back stored velocities.
 */
package net.mcreator.chronos.procedures;

import com.google.common.collect.ImmutableMap;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.mcreator.chronos.ChronosMod;
import net.mcreator.chronos.ChronosModElements;
import net.mcreator.chronos.potion.TimeStopPotion;
import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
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
import net.minecraftforge.registries.ForgeRegistries;

@ChronosModElements.ModElement.Tag
public class TimeStopDurationProcedure extends ChronosModElements.ModElement {
	public TimeStopDurationProcedure(ChronosModElements instance) {
		super(instance, 52);
		// Registration is what routes player tick events to onPlayerTick.
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Needs non-null entity, x, y, z and world entries; the first one missing ends the call, and a
	 * warning is logged only when the key is absent rather than mapped to null.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ChronosMod.LOGGER.warn("Failed to load dependency entity for procedure TimeStopDuration!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				ChronosMod.LOGGER.warn("Failed to load dependency x for procedure TimeStopDuration!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				ChronosMod.LOGGER.warn("Failed to load dependency y for procedure TimeStopDuration!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				ChronosMod.LOGGER.warn("Failed to load dependency z for procedure TimeStopDuration!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				ChronosMod.LOGGER.warn("Failed to load dependency world for procedure TimeStopDuration!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Coordinates may arrive boxed as Integer or Double; any other type makes the cast throw.
		double i = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double j = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double k = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		// A positive duration means the stop is still running; this whole block repeats every tick
		// until the count runs out.
		if (((entity.getPersistentData().func_74769_h("chronos:duration")) > 0)) {
			// Writing -1 on every running tick primes the counter, so the first
			// CheckerCounterProcedure call after the stop returns exactly 0.
			entity.getPersistentData().func_74780_a("chronos:checker", (-1));
			entity.getPersistentData().func_74757_a("chronos:time_stop_used", (true));
			// Freeze every other entity around the user
			if (world instanceof ServerWorld)
				((World) world).func_73046_m().func_195571_aL()
						.func_197059_a(
								new CommandSource(ICommandSource.field_213139_a_, new Vector3d(i, j, k), Vector2f.field_189974_a, (ServerWorld) world, 4, "",
										new StringTextComponent(""), ((World) world).func_73046_m(), null).func_197031_a(),
								("execute positioned ~ ~ ~ as @e[distance=0.1..] run data merge entity @s {NoAI:1b,Silent:1b,Fuse:10000}"));
			// Entities in a cube reaching 500 blocks each way from the user are gathered and
			// ordered nearest first from the user's position; the user itself is skipped when
			// flagging.
			List<Entity> _entfound = world.func_175647_a(Entity.class, new AxisAlignedBB(i - 500, j - 500, k - 500, i + 500,
					j + 500, k + 500), null).stream().sorted(new Object() {
						Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
							return Comparator.comparing(_entcnd -> {
								return _entcnd.func_70092_e(_x, _y, _z);
							});
						}
					}.compareDistOf(i, j, k)).collect(Collectors.toList());
			for (Entity entityiterator : _entfound) {
				if (!(entityiterator == entity))
					entityiterator.getPersistentData().func_74757_a("chronos:time_stopped_2", (true));
			}
			{
				// Every other player in the world, not just nearby ones, gets the effect with
				// duration 200000000, amplifier 0 and both flags false, plus the
				// chronos:time_stopped flag.
				List<? extends PlayerEntity> _players = world.func_217369_A();
				for (Entity entityiterator : _players) {
					if (!(entityiterator == entity)) {
						if (entityiterator instanceof LivingEntity)
							((LivingEntity) entityiterator).func_195064_c(new EffectInstance(TimeStopPotion.potion, 200000000, 0, false, false));
						entityiterator.getPersistentData().func_74757_a("chronos:time_stopped", (true));
					}
				}
			}
			// Example: starting from 200, the value reaches 0 after 200 running ticks.
			entity.getPersistentData().func_74780_a("chronos:duration", ((entity.getPersistentData().func_74769_h("chronos:duration")) - 1));
		} else {
			// The counter advances only when duration is 0, because && skips the call otherwise.
			// On the first such tick it goes from -1 to 0 and the restore runs; on the next tick
			// it goes from 0 to 1, so the restore runs once per stop. If the counter was not at
			// -1, the check fails.
			if (((entity.getPersistentData().func_74769_h("chronos:duration")) == 0)
					&& (CheckerCounterProcedure.executeProcedure(ImmutableMap.of("entity", entity)) == 0)) {
				// Restore the rules saved by DelayStopTimeProcedure
				if (world instanceof World)
					((World) world).func_82736_K().func_223585_a(GameRules.field_223607_j).func_223570_a(entity.getPersistentData().func_74767_n("chronos:daylight_cycle"), ((World) world).func_73046_m());
				if (world instanceof World)
					((World) world).func_82736_K().func_223585_a(GameRules.field_223598_a).func_223570_a(entity.getPersistentData().func_74767_n("chronos:fire_tick"), ((World) world).func_73046_m());
				if (world instanceof World)
					((World) world).func_82736_K().func_223585_a(GameRules.field_226682_y_).func_223570_a(entity.getPersistentData().func_74767_n("chronos:insomnia"), ((World) world).func_73046_m());
				// This rule is not one that DelayStopTimeProcedure saved; it is set to true rather
				// than restored, here and in two later lines.
				if (world instanceof World)
					((World) world).func_82736_K().func_223585_a(GameRules.field_223620_w).func_223570_a(true, ((World) world).func_73046_m());
				if (world instanceof World)
					((World) world).func_82736_K().func_223585_a(GameRules.field_223617_t).func_223570_a(entity.getPersistentData().func_74767_n("chronos:weather_cycle"), ((World) world).func_73046_m());
				if (world instanceof World)
					((World) world).func_82736_K().func_223585_a(GameRules.field_226679_A_).func_223570_a(entity.getPersistentData().func_74767_n("chronos:drowning_damage"), ((World) world).func_73046_m());
				if (world instanceof World)
					((World) world).func_82736_K().func_223585_a(GameRules.field_223620_w).func_223570_a(true, ((World) world).func_73046_m());
				if (world instanceof World)
					((World) world).func_82736_K().func_223585_a(GameRules.field_223620_w).func_223570_a(true, ((World) world).func_73046_m());
				if (world instanceof World)
					((World) world).func_82736_K().func_223585_a(GameRules.field_223601_d).func_223570_a(entity.getPersistentData().func_74767_n("chronos:mob_spawning"), ((World) world).func_73046_m());
				if (world instanceof World)
					((World) world).func_82736_K().func_223585_a(GameRules.field_226681_C_).func_223570_a(entity.getPersistentData().func_74767_n("chronos:fire_damage"), ((World) world).func_73046_m());
				// The saved tick speed is restored by command, with the same source as the one that
				// set it to 0.
				if ((world instanceof ServerWorld) && (((World) world).func_73046_m() != null))
					((World) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(0, 0, 0), Vector2f.field_189974_a, ((ServerWorld) world).func_201672_e(), 4,
									"", new StringTextComponent(""), ((World) world).func_73046_m(), null).func_197031_a(),
							(String.format("gamerule %s %d", (GameRules.field_223610_m).toString(), (int) entity.getPersistentData().func_74769_h("chronos:tickspeed"))));
				entity.getPersistentData().func_74757_a("chronos:used", (false));
				// Unfreeze the entities around the user
				if (world instanceof ServerWorld)
					((World) world).func_73046_m().func_195571_aL()
							.func_197059_a(
									new CommandSource(ICommandSource.field_213139_a_, new Vector3d(i, j, k), Vector2f.field_189974_a, (ServerWorld) world, 4, "",
											new StringTextComponent(""), ((World) world).func_73046_m(), null).func_197031_a(),
									("execute positioned ~ ~ ~ as @e[distance=0.1..] run data merge entity @s {NoAI:0b,Silent:0b,Fuse:30}"));
				{
					// Every other player in the world gets the call on TimeStopPotion.potion and
					// has chronos:time_stopped cleared.
					List<? extends PlayerEntity> _players = world.func_217369_A();
					for (Entity entityiterator : _players) {
						if (!(entityiterator == entity)) {
							if (entityiterator instanceof LivingEntity)
								((LivingEntity) entityiterator).func_195063_d(TimeStopPotion.potion);
							entityiterator.getPersistentData().func_74757_a("chronos:time_stopped", (false));
						}
					}
				}
				// The undo pass searches a cube reaching 5000 blocks each way, ten times the
				// 500-block reach used while freezing.
				List<Entity> _entfound = world.func_175647_a(Entity.class, new AxisAlignedBB(i - 5000, j - 5000, k - 5000, i + 5000,
						j + 5000, k + 5000), null).stream().sorted(new Object() {
							Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
								return Comparator.comparing(_entcnd -> {
									return _entcnd.func_70092_e(_x, _y, _z);
								});
							}
						}.compareDistOf(i, j, k)).collect(Collectors.toList());
				// Every entity in the cube, the user included, has chronos:damage reset and its
				// stored velocity checked; only the flag step and the damage step skip the user.
				for (Entity entityiterator : _entfound) {
					if (!(entityiterator == entity))
						entityiterator.getPersistentData().func_74757_a("chronos:time_stopped_2", (false));
					// Apply the damage stored while time was stopped
					if (!(entityiterator == entity) && (0 != (entityiterator.getPersistentData().func_74769_h("chronos:damage")))) {
						// Example: a stored damage of 25 plays the impact sound at volume 0.05 and
						// pitch 1 and then deals 25; a stored 10 deals 10 with no sound.
						if (((entityiterator.getPersistentData().func_74769_h("chronos:damage")) >= 20)) {
							// The sound's block position comes from casting each coordinate to
							// int, which truncates toward zero, so -3.7 becomes -3.
							if (world instanceof World && !world.func_201670_d()) {
								((World) world).func_184133_a(null,
										new BlockPos((int) (entityiterator.func_226277_ct_()), (int) (entityiterator.func_226278_cu_()), (int) (entityiterator.func_226281_cx_())),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("chronos:time_stop_impact")),
										SoundCategory.NEUTRAL, (float) 0.05, (float) 1);
							} else {
								((World) world).func_184134_a(entityiterator.func_226277_ct_(), entityiterator.func_226278_cu_(), entityiterator.func_226281_cx_(),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("chronos:time_stop_impact")),
										SoundCategory.NEUTRAL, (float) 0.05, (float) 1, false);
							}
						}
						// Only living entities take the damage; the amount is the stored value
						// cast to float, with a DamageSource named custom.
						if (entityiterator instanceof LivingEntity)
							((LivingEntity) entityiterator).func_70097_a(new DamageSource("custom").func_76348_h(),
									(float) (entityiterator.getPersistentData().func_74769_h("chronos:damage")));
					}
					// Clearing the value after the damage step keeps the same amount from being
					// applied again on a later stop.
					entityiterator.getPersistentData().func_74780_a("chronos:damage", (0));
					// Velocity is restored unless all three stored components are zero.
					if (!((entityiterator.getPersistentData().func_74769_h("chronos:entity_vx")) == 0)
							|| !((entityiterator.getPersistentData().func_74769_h("chronos:entity_vy")) == 0)
							|| !((entityiterator.getPersistentData().func_74769_h("chronos:entity_vz")) == 0)) {
						entityiterator.func_213293_j(entityiterator.getPersistentData().func_74769_h("chronos:entity_vx"),
								entityiterator.getPersistentData().func_74769_h("chronos:entity_vy"),
								entityiterator.getPersistentData().func_74769_h("chronos:entity_vz"));
					}
				}
				// Clearing chronos:time_stop_used ends the flag that was set on every running
				// tick.
				entity.getPersistentData().func_74757_a("chronos:time_stop_used", (false));
			}
		}
	}

	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// END phase only, so there is one countdown step per player tick; the player's own
		// position becomes x, y and z.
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
