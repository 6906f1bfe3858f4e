// Stand-in for the host (Minecraft and Forge).
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's command manager. Running a command is the host's part and is not rebuilt: each
 * one is recorded as "(x, y, z): command", with the position its source stands at.
 */
public class Commands {
	public final List<String> history = new ArrayList<>();

	public int func_197059_a(CommandSource source, String command) {
		history.add(source.pos + ": " + command);
		// Always 0 here; Minecraft returns the command's result.
		return 0;
	}
}
