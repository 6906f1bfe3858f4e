// Stand-in for the host (Minecraft and Forge).
package net.minecraft.util;

public class DamageSource {
	public DamageSource(String damageType) {
	}

	/** Bypasses armour; the stand-in's entities wear none. */
	public DamageSource func_76348_h() {
		return this;
	}
}
