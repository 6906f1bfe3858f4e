// Stand-in for the host (Minecraft and Forge).
package net.minecraft.entity.monster;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class ZombieEntity extends LivingEntity {
	public ZombieEntity(World world) {
		super(world, 20);
	}
}
