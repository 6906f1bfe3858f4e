// Stand-in for the host (Minecraft and Forge).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/**
 * An entity's persistent data. A boolean is kept as 1 or 0, as the host keeps it as a byte; a key
 * never written reads 0 or false.
 */
public class CompoundNBT {
	private final Map<String, Double> values = new HashMap<>();

	public void func_74780_a(String key, double value) {
		values.put(key, value);
	}

	public double func_74769_h(String key) {
		return values.getOrDefault(key, 0.0);
	}

	public void func_74757_a(String key, boolean value) {
		func_74780_a(key, value ? 1 : 0);
	}

	public boolean func_74767_n(String key) {
		return func_74769_h(key) != 0;
	}
}
