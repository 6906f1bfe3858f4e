// Stand-in for the host (Minecraft and Forge).
package net.minecraft.entity;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class Entity {
	public World field_70170_p;
	public float field_70177_z;
	public float field_70125_A;
	public float field_70126_B;
	private final CompoundNBT persistentData = new CompoundNBT();
	private Vector3d position = new Vector3d(0, 0, 0);
	private Vector3d motion = new Vector3d(0, 0, 0);

	protected Entity(World world) {
		this.field_70170_p = world;
	}

	public CompoundNBT getPersistentData() {
		return persistentData;
	}

	public Vector3d func_213303_ch() {
		return position;
	}

	public double func_226277_ct_() {
		return position.field_72450_a;
	}

	public double func_226278_cu_() {
		return position.field_72448_b;
	}

	public double func_226281_cx_() {
		return position.field_72449_c;
	}

	public void func_70107_b(double x, double y, double z) {
		// Sets only the position; Minecraft's also moves the bounding box.
		position = new Vector3d(x, y, z);
	}

	public void func_70634_a(double x, double y, double z) {
		func_70107_b(x, y, z);
	}

	/** The squared distance from the entity to the point. */
	public double func_70092_e(double x, double y, double z) {
		double dx = func_226277_ct_() - x, dy = func_226278_cu_() - y, dz = func_226281_cx_() - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public Vector3d func_213322_ci() {
		return motion;
	}

	public void func_213293_j(double x, double y, double z) {
		motion = new Vector3d(x, y, z);
	}

	/** The body's yaw; a plain entity has none. */
	public void func_181013_g(float offset) {
	}

	/** One tick of the entity. */
	public void func_70071_h_() {
	}
}
