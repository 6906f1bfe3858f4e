// Stand-in for the host (Minecraft and Forge).
package net.minecraft.entity.ai.attributes;

public class AttributeModifierManager {
}
