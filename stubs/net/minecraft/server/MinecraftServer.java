// Stand-in for the host (Minecraft and Forge).
package net.minecraft.server;

import net.minecraft.command.Commands;

public class MinecraftServer {
	private final Commands commands = new Commands();

	public Commands func_195571_aL() {
		return commands;
	}
}
