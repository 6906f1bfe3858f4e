// Stand-in for the host (Minecraft and Forge).
package net.minecraft.util;

public class ResourceLocation {
	private final String id;

	public ResourceLocation(String location) {
		// Kept whole; Minecraft splits namespace and path.
		this.id = location;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ResourceLocation && id.equals(((ResourceLocation) other).id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	@Override
	public String toString() {
		return id;
	}
}
