// Stand-in for the host (Minecraft and Forge).
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

public class CommandSource {
	final Vector3d pos;

	public CommandSource(ICommandSource source, Vector3d pos, Vector2f rotation, ServerWorld world, int permissionLevel, String name,
			StringTextComponent displayName, MinecraftServer server, Entity entity) {
		// Keeps only the position; Minecraft keeps every argument.
		this.pos = pos;
	}

	/** The same source with its feedback off; the stand-in sends no feedback. */
	public CommandSource func_197031_a() {
		return this;
	}
}
