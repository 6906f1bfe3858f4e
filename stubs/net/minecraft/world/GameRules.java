// Stand-in for the host (Minecraft and Forge).
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

/** A world's game rules, each at the host's default until it is set. */
public class GameRules {
	public static final RuleKey<BooleanValue> field_223598_a = new RuleKey<>("doFireTick");
	public static final RuleKey<BooleanValue> field_223601_d = new RuleKey<>("doMobSpawning");
	public static final RuleKey<BooleanValue> field_223607_j = new RuleKey<>("doDaylightCycle");
	public static final RuleKey<IntegerValue> field_223610_m = new RuleKey<>("randomTickSpeed");
	public static final RuleKey<BooleanValue> field_223617_t = new RuleKey<>("doWeatherCycle");
	public static final RuleKey<BooleanValue> field_223620_w = new RuleKey<>("announceAdvancements");
	public static final RuleKey<BooleanValue> field_226679_A_ = new RuleKey<>("drowningDamage");
	public static final RuleKey<BooleanValue> field_226681_C_ = new RuleKey<>("fireDamage");
	public static final RuleKey<BooleanValue> field_226682_y_ = new RuleKey<>("doInsomnia");

	private final Map<RuleKey<?>, Object> rules = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T> T func_223585_a(RuleKey<T> key) {
		// Each rule is made on first use; Minecraft builds all of them up front.
		return (T) rules.computeIfAbsent(key, k -> k == field_223610_m ? new IntegerValue() : new BooleanValue());
	}

	public boolean func_223586_b(RuleKey<BooleanValue> key) {
		return func_223585_a(key).value;
	}

	public int func_223592_c(RuleKey<IntegerValue> key) {
		return func_223585_a(key).value;
	}

	public static final class RuleKey<T> {
		private final String name;

		RuleKey(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	public static class BooleanValue {
		private boolean value = true;

		public void func_223570_a(boolean value, MinecraftServer server) {
			this.value = value;
		}
	}

	/** randomTickSpeed, the one number rule here. */
	public static class IntegerValue {
		/**
		 * Fixed at 3, Minecraft's default; in Minecraft it can be changed.
		 */
		private final int value = 3;
	}
}
