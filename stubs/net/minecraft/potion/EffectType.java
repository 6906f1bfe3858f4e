// Stand-in for the host (Minecraft and Forge).
package net.minecraft.potion;

public enum EffectType {
	HARMFUL
}
