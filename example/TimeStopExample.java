/*
 * Runs one time stop from start to finish and prints what it changes. It builds the mod and posts
 * the potion and sound registry events on the mod bus. It then makes a world with a user at x 0, a
 * second player at x 10 and a zombie at x 20. It seeds the user's delay and the zombie's stored
 * damage and velocity, and ticks the world 205 times. Before each tick the second player is pushed
 * 0.25 along x. At ticks 1 and 201 it prints seven boolean game rules and the commands of that
 * tick. At 100 and 205 it prints that player's effect, flags and position, and at 201 the zombie's
 * health, motion and the sounds played.
 */
import java.util.Arrays;
import java.util.List;

import net.mcreator.chronos.ChronosMod;
import net.mcreator.chronos.potion.TimeStopPotion;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.GameRules;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * One time stop, with this class doing the host's part on the stand-in in stubs/: Forge loads the
 * mod, a server world holds the user, a second player who walks and a mob, and the world ticks.
 */
public class TimeStopExample {
	public static void main(String[] args) {
		// The mod and its elements subscribe to the mod bus in their constructors, so they must
		// exist before the two registry events are posted, or nothing is registered.
		new ChronosMod();
		IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
		modEventBus.post(new RegistryEvent.Register<>(ForgeRegistries.POTIONS));
		modEventBus.post(new RegistryEvent.Register<>(ForgeRegistries.SOUND_EVENTS));

		ServerWorld world = new ServerWorld(new MinecraftServer());
		ServerPlayerEntity user = spawn(world, new ServerPlayerEntity(world), 0);
		ServerPlayerEntity walker = spawn(world, new ServerPlayerEntity(world), 10);
		ZombieEntity mob = spawn(world, new ZombieEntity(world), 20);
		// The rest of the mod sets the delay to 40 when the user calls a time stop.
		user.getPersistentData().func_74780_a("chronos:delay", 40);
		// The release reads these back: a stored 25 against the zombie's 20 health leaves 0, and
		// the motion printed at tick 201 is these three velocities.
		mob.getPersistentData().func_74780_a("chronos:damage", 25);
		mob.getPersistentData().func_74780_a("chronos:entity_vx", 0.3);
		mob.getPersistentData().func_74780_a("chronos:entity_vy", 0.4);
		mob.getPersistentData().func_74780_a("chronos:entity_vz", -0.2);

		List<String> commands = world.func_73046_m().func_195571_aL().history;
		// Tick 1 arms the stop at a duration of 200 and tick 201 releases it, so 205 ticks show
		// both, plus a few ticks after.
		for (int tick = 1; tick <= 205; tick++) {
			walker.func_70107_b(walker.func_226277_ct_() + 0.25, 64, 10);
			world.func_72835_b(() -> true);
			if (tick == 1 || tick == 201) {
				System.out.print("Tick " + tick + ": rules");
				for (GameRules.RuleKey<GameRules.BooleanValue> rule : Arrays.asList(GameRules.field_223607_j, GameRules.field_223598_a, GameRules.field_226682_y_,
						GameRules.field_223601_d, GameRules.field_223617_t, GameRules.field_226679_A_, GameRules.field_226681_C_))
					System.out.print(" " + rule + "=" + world.func_82736_K().func_223586_b(rule));
				System.out.println("; commands:");
				commands.forEach(command -> System.out.println("  " + command));
			}
			if (tick == 100 || tick == 205)
				System.out.println("Tick " + tick + ": walker has the effect " + walker.func_70644_a(TimeStopPotion.potion) + ", time_stopped "
						+ walker.getPersistentData().func_74767_n("chronos:time_stopped") + ", time_stopped_2 "
						+ walker.getPersistentData().func_74767_n("chronos:time_stopped_2") + ", at " + walker.func_213303_ch());
			if (tick == 201)
				System.out.println("Tick 201: mob health " + mob.func_110143_aJ() + ", motion " + mob.func_213322_ci() + ", sounds " + world.playedSounds);
			// The history is cleared every tick, so each print lists only the commands run during
			// that tick.
			commands.clear();
		}
	}

	private static <T extends Entity> T spawn(ServerWorld world, T entity, double x) {
		entity.func_70107_b(x, 64, 10);
		world.func_217376_c(entity);
		return entity;
	}
}
