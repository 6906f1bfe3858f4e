// Stand-in for the host (Minecraft and Forge).
package net.minecraft.network.play;

import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

/** A server player's connection. There is no client: the position last sent to it is kept instead. */
public class ServerPlayNetHandler {
	public Vector3d lastSentPosition;
	private final ServerPlayerEntity player;

	public ServerPlayNetHandler(ServerPlayerEntity player) {
		this.player = player;
	}

	/**
	 * Ignores relativeFlags; Minecraft treats flagged coordinates as offsets.
	 */
	public void func_175089_a(double x, double y, double z, float yaw, float pitch, Set<?> relativeFlags) {
		player.func_70107_b(x, y, z);
		player.field_70177_z = yaw;
		player.field_70125_A = pitch;
		lastSentPosition = new Vector3d(x, y, z);
	}
}
