// Stand-in for the host (Minecraft and Forge).
package net.minecraft.util.text;

public class StringTextComponent {
	public StringTextComponent(String text) {
	}
}
