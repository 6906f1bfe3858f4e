/*
 * Runs the mod the way the host would and checks what it leaves behind. startMod builds the mod
 * and posts both registry events once. Each test then makes its own world on a new server, so game
 * rules and command history start fresh. A test seeds "chronos:" keys in an entity's persistent
 * data, then ticks a player or the whole world. It reads back game rules, the command history as
 * "(x, y, z): command" strings, persistent data, health, motion and played sounds. The procedures
 * are also called directly with maps keyed "entity", "world", "y" and "z".
 */
package net.mcreator.chronos;

import static org.junit.jupiter.api.Assertions.*;

import com.google.common.collect.ImmutableMap;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.chronos.potion.TimeStopPotion;
import net.mcreator.chronos.procedures.CheckerCounterProcedure;
import net.mcreator.chronos.procedures.DelayStopTimeProcedure;
import net.mcreator.chronos.procedures.TimeStopDurationProcedure;
import net.mcreator.chronos.procedures.TimeStopOnPotionActiveTickProcedure;
import net.mcreator.chronos.procedures.TimeStopPotionStartedappliedProcedure;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.GameRules;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/** Each job through the mod as Forge starts it; the event buses are global, so it starts once. */
class TimeStopTest {
	/**
	 * These are the seven boolean rules that a stop switches off and a release sets back to their
	 * saved values; randomTickSpeed goes by command instead.
	 */
	private static final List<GameRules.RuleKey<GameRules.BooleanValue>> STOPPED_RULES = Arrays.asList(GameRules.field_223607_j,
			GameRules.field_223598_a, GameRules.field_226682_y_, GameRules.field_223601_d, GameRules.field_223617_t, GameRules.field_226679_A_,
			GameRules.field_226681_C_);

	@BeforeAll
	static void startMod() {
		// Constructing the mod is what subscribes it and its elements to the mod bus, so it must
		// come before the two posts.
		new ChronosMod();
		FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register<>(ForgeRegistries.POTIONS));
		FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register<>(ForgeRegistries.SOUND_EVENTS));
	}

	@Test
	void startRegistersEffectAndSoundThenAPlayerTickArmsTheStop() {
		// The registry returns the very object the class made, not an equal one.
		assertSame(TimeStopPotion.potion, ForgeRegistries.POTIONS.getValue(new ResourceLocation("chronos:time_stop")));
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("chronos:time_stop_impact")));
		ServerWorld world = world();
		ServerPlayerEntity user = spawn(world, new ServerPlayerEntity(world), 1, 2);
		set(user, "chronos:delay", 40);
		// Fire tick starts off here, so the saved fire_tick flag reads false while the six rules
		// left at their default read true.
		world.func_82736_K().func_223585_a(GameRules.field_223598_a).func_223570_a(false, null);
		// A whole player tick posts START and then END; arming happens on END, as the next test
		// shows.
		user.func_70071_h_();
		for (String saved : new String[] {"daylight_cycle", "insomnia", "mob_spawning", "weather_cycle", "drowning_damage", "fire_damage"})
			assertTrue(flag(user, "chronos:" + saved), saved);
		assertFalse(flag(user, "chronos:fire_tick"));
		// randomTickSpeed is saved as its value, 3, and then set to 0 by the command checked
		// below, run from a source at the origin.
		assertEquals(3, value(user, "chronos:tickspeed"));
		// All seven rules read false afterwards, fire tick included, though it was already off.
		STOPPED_RULES.forEach(rule -> assertFalse(world.func_82736_K().func_223586_b(rule), rule.toString()));
		assertEquals("(0.0, 0.0, 0.0): gamerule randomTickSpeed 0", commands(world).get(0));
		// The user's spawn point, (1, 64, 2), is saved one axis at a time.
		assertEquals(1, value(user, "chronos:user_x"));
		assertEquals(64, value(user, "chronos:user_y"));
		assertEquals(2, value(user, "chronos:user_z"));
		// Armed at 200, and the freeze in the same tick counted it down once.
		assertEquals(199, value(user, "chronos:duration"));
		// The delay is spent, so later END ticks do not arm again; only a delay of exactly 40
		// arms.
		assertEquals(0, value(user, "chronos:delay"));
	}

	@Test
	void armingWaitsForTheEndPhaseAndADelayOfExactly40() {
		ServerWorld world = world();
		ServerPlayerEntity user = spawn(world, new ServerPlayerEntity(world), 0, 0);
		set(user, "chronos:delay", 40);
		// START alone leaves the delay at 40, so arming waits for END.
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, user));
		assertEquals(40, value(user, "chronos:delay"));
		set(user, "chronos:delay", 39);
		user.func_70071_h_();
		// With 39, a full tick neither counts the delay down nor arms: duration stays 0 and no
		// command runs.
		assertEquals(39, value(user, "chronos:delay"));
		assertEquals(0, value(user, "chronos:duration"));
		assertTrue(commands(world).isEmpty());
	}

	@Test
	void freezeMarksAllWithin500BlocksButTheUserAndCountsDown() {
		ServerWorld world = world();
		ServerPlayerEntity user = spawn(world, new ServerPlayerEntity(world), 0, 0);
		ServerPlayerEntity other = spawn(world, new ServerPlayerEntity(world), 10, 10);
		// Measured along x from the user at the origin, 499 lies inside the 500-block reach and
		// 501 lies outside it.
		ZombieEntity near = spawn(world, new ZombieEntity(world), 499, 0);
		ZombieEntity far = spawn(world, new ZombieEntity(world), 501, 0);
		set(user, "chronos:duration", 5);
		// A duration of 5 with no delay makes the player tick run the freeze step, which counts
		// the duration down to 4.
		user.func_70071_h_();
		// One command runs, from the user's position; the selector distance=0.1.. leaves out
		// whatever stands at distance 0, which here is the user.
		assertEquals(Collections.singletonList(
				"(0.0, 64.0, 0.0): execute positioned ~ ~ ~ as @e[distance=0.1..] run data merge entity @s {NoAI:1b,Silent:1b,Fuse:10000}"),
				commands(world));
		assertTrue(flag(near, "chronos:time_stopped_2"));
		assertTrue(flag(other, "chronos:time_stopped_2"));
		assertFalse(flag(user, "chronos:time_stopped_2"));
		assertFalse(flag(far, "chronos:time_stopped_2"));
		// The other player also gets the effect, and the effect's apply hook sets time_stopped.
		assertTrue(other.func_70644_a(TimeStopPotion.potion));
		assertTrue(flag(other, "chronos:time_stopped"));
		// checker is left at -1, the value the counter test starts from, so the counter's next
		// call answers 0.
		assertEquals(-1, value(user, "chronos:checker"));
		// time_stop_used stays set while the stop runs; the release test shows it cleared
		// afterwards.
		assertTrue(flag(user, "chronos:time_stop_used"));
		assertEquals(4, value(user, "chronos:duration"));
	}

	@Test
	void releaseRestoresTheSavedRulesOnceAndDealsTheStoredDamage() {
		ServerWorld world = world();
		ServerPlayerEntity user = spawn(world, new ServerPlayerEntity(world), 0, 0);
		ServerPlayerEntity other = spawn(world, new ServerPlayerEntity(world), 10, 10);
		// hit stores 25 damage against its 20 health and grazed stores 5; both stand well inside
		// the reach.
		ZombieEntity hit = spawn(world, new ZombieEntity(world), 20, 3);
		ZombieEntity grazed = spawn(world, new ZombieEntity(world), -20, 0);
		store(hit, 25, 0.3, 0.4, -0.2);
		store(grazed, 5, 0.3, 0, 0.2);
		set(user, "chronos:delay", 40);
		// Mob spawning is off before the stop, so the release puts it back to false rather than
		// true.
		world.func_82736_K().func_223585_a(GameRules.field_223601_d).func_223570_a(false, null);
		// The first tick arms the stop at 200 and the next ticks run it down. The 201st tick, run
		// on its own after the history is cleared, is the release.
		for (int tick = 0; tick < 200; tick++)
			world.func_72835_b(() -> true);
		commands(world).clear();
		world.func_72835_b(() -> true);
		// Six rules return to true, and mob spawning returns to its saved false.
		STOPPED_RULES.forEach(rule -> assertEquals(rule != GameRules.field_223601_d, world.func_82736_K().func_223586_b(rule), rule.toString()));
		// The release sets the tick speed back to the saved 3. It then runs one merge from the
		// user's position that turns AI and sound back on and sets Fuse to 30.
		assertEquals(Arrays.asList("(0.0, 0.0, 0.0): gamerule randomTickSpeed 3",
				"(0.0, 64.0, 0.0): execute positioned ~ ~ ~ as @e[distance=0.1..] run data merge entity @s {NoAI:0b,Silent:0b,Fuse:30}"), commands(world));
		// The other player loses both the effect and its time_stopped flag.
		assertFalse(other.func_70644_a(TimeStopPotion.potion));
		assertFalse(flag(other, "chronos:time_stopped"));
		assertFalse(flag(hit, "chronos:time_stopped_2"));
		// 25 damage against 20 health stops at 0, since damage never takes health below 0; grazed
		// has 20 − 5 = 15 left.
		assertEquals(0, hit.func_110143_aJ());
		assertEquals(15, grazed.func_110143_aJ());
		assertEquals(0, value(hit, "chronos:damage"));
		// Only one sound plays: at the hit zombie's block position (20, 64, 3), at volume 0.05.
		// grazed, with 5 stored, plays none.
		assertEquals(Collections.singletonList("chronos:time_stop_impact at (20, 64, 3) volume 0.05"), world.playedSounds);
		// On release, each mob's stored velocities become its motion.
		assertEquals("(0.3, 0.4, -0.2)", hit.func_213322_ci().toString());
		assertEquals("(0.3, 0.0, 0.2)", grazed.func_213322_ci().toString());
		assertFalse(flag(user, "chronos:time_stop_used"));
		// One more tick adds no command and no sound, so the release runs only once.
		world.func_72835_b(() -> true);
		assertEquals(2, commands(world).size());
		assertEquals(1, world.playedSounds.size());
	}

	@Test
	void counterAddsOneAndAnswersZeroWithoutAnEntity() {
		ServerWorld world = world();
		ServerPlayerEntity player = spawn(world, new ServerPlayerEntity(world), 0, 0);
		set(player, "chronos:checker", -1);
		// Each call adds one to checker and answers the new value: -1 gives 0, then 0 gives 1.
		// With no entity the answer is 0.
		assertEquals(0, CheckerCounterProcedure.executeProcedure(ImmutableMap.of("entity", player)));
		assertEquals(1, CheckerCounterProcedure.executeProcedure(ImmutableMap.of("entity", player)));
		assertEquals(0, CheckerCounterProcedure.executeProcedure(Collections.emptyMap()));
	}

	@Test
	void effectPinsTheEntityWhereAndHowItFacedWhenApplied() {
		ServerWorld world = world();
		ZombieEntity mob = spawn(world, new ZombieEntity(world), 3, 4);
		ServerPlayerEntity player = spawn(world, new ServerPlayerEntity(world), 7, 7);
		// The facing is set before the effect is applied, so yaw 90 and pitch 10 are what the
		// apply hook stores.
		mob.field_70177_z = 90;
		mob.field_70125_A = 10;
		// This runs 100 ticks at amplifier 0; the effect is new on the mob, so its apply hook
		// runs.
		mob.func_195064_c(new EffectInstance(TimeStopPotion.potion, 100, 0, false, false));
		player.func_195064_c(new EffectInstance(TimeStopPotion.potion, 100, 0, false, false));
		assertTrue(flag(mob, "chronos:time_stopped"));
		// After applying, the mob is moved, pushed and turned and the player is moved; one world
		// tick must undo all of it.
		mob.func_70107_b(5, 65, 6);
		mob.func_213293_j(1, 1, 1);
		mob.field_70177_z = 180;
		mob.field_70125_A = -30;
		player.func_70107_b(9, 64, 9);
		world.func_72835_b(() -> true);
		// The mob is back at its applied position (3, 64, 4), with no motion, body and head yaw 90
		// and pitch 10.
		assertEquals("(3.0, 64.0, 4.0)", mob.func_213303_ch().toString());
		assertEquals("(0.0, 0.0, 0.0)", mob.func_213322_ci().toString());
		assertEquals(90, mob.field_70177_z);
		assertEquals(90, mob.field_70759_as);
		assertEquals(10, mob.field_70125_A);
		// The player is put back through its connection, so its last sent position shows (7, 64,
		// 7) rather than (9, 64, 9).
		assertEquals("(7.0, 64.0, 7.0)", player.field_71135_a.lastSentPosition.toString());
	}

	@Test
	void missingOrNullDependenciesChangeNothing() {
		ServerWorld world = world();
		ServerPlayerEntity player = spawn(world, new ServerPlayerEntity(world), 0, 0);
		set(player, "chronos:duration", 5);
		// An empty map and an "entity" entry of null must both leave the world and the player
		// unchanged.
		for (Map<String, Object> dependencies : Arrays.asList(Collections.<String, Object>emptyMap(), Collections.<String, Object>singletonMap("entity", null))) {
			DelayStopTimeProcedure.executeProcedure(dependencies);
			TimeStopDurationProcedure.executeProcedure(dependencies);
			TimeStopPotionStartedappliedProcedure.executeProcedure(dependencies);
			TimeStopOnPotionActiveTickProcedure.executeProcedure(dependencies);
			assertEquals(0, CheckerCounterProcedure.executeProcedure(dependencies));
		}
		// Every dependency but "x" is given; lacking that one coordinate, the duration step does
		// nothing, so duration stays 5 and no command runs.
		TimeStopDurationProcedure.executeProcedure(ImmutableMap.of("entity", player, "world", world, "y", 64.0, "z", 0.0));
		assertEquals(5, value(player, "chronos:duration"));
		assertTrue(commands(world).isEmpty());
	}

	/**
	 * A new server comes with each world, so each test's command history starts empty.
	 */
	private static ServerWorld world() {
		return new ServerWorld(new MinecraftServer());
	}

	private static <T extends Entity> T spawn(ServerWorld world, T entity, double x, double z) {
		entity.func_70107_b(x, 64, z);
		world.func_217376_c(entity);
		return entity;
	}

	private static void store(Entity entity, double damage, double vx, double vy, double vz) {
		set(entity, "chronos:damage", damage);
		set(entity, "chronos:entity_vx", vx);
		set(entity, "chronos:entity_vy", vy);
		set(entity, "chronos:entity_vz", vz);
	}

	private static void set(Entity entity, String key, double value) {
		// Every value, flags included, is stored as a double; a flag reads true for any non-zero
		// value.
		entity.getPersistentData().func_74780_a(key, value);
	}

	private static List<String> commands(ServerWorld world) {
		return world.func_73046_m().func_195571_aL().history;
	}

	private static double value(Entity entity, String key) {
		// A key never written reads 0.
		return entity.getPersistentData().func_74769_h(key);
	}

	private static boolean flag(Entity entity, String key) {
		return entity.getPersistentData().func_74767_n(key);
	}
}
