// Stand-in for the host (Minecraft and Forge).
package net.minecraft.world;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;

public interface IWorld {
	/** The entities of the class whose position lies in the box and that the filter keeps (null keeps all). */
	<T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, Predicate<? super T> filter);

	List<? extends PlayerEntity> func_217369_A();

	/** Whether this is a client's world. */
	boolean func_201670_d();
}
