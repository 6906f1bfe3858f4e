// Stand-in for the host (Minecraft and Forge).
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class ServerWorld extends World {
	public ServerWorld(MinecraftServer server) {
		super(server, false);
	}

	public ServerWorld func_201672_e() {
		return this;
	}

	public boolean func_217376_c(Entity entity) {
		return entities.add(entity);
	}

	/** One tick of the world: each entity in it ticks. */
	public void func_72835_b(BooleanSupplier hasTimeLeft) {
		// Ticks only the entities and ignores hasTimeLeft, unlike the game's full world tick.
		for (Entity entity : new ArrayList<>(entities))
			entity.func_70071_h_();
	}
}
