// Stand-in for the host (Minecraft and Forge).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

/** A world and the entities in it. Each sound played is recorded as "name at position volume v". */
public abstract class World implements IWorld {
	public final List<String> playedSounds = new ArrayList<>();
	protected final List<Entity> entities = new ArrayList<>();
	private final GameRules gameRules = new GameRules();
	private final MinecraftServer server;
	private final boolean isRemote;

	protected World(MinecraftServer server, boolean isRemote) {
		this.server = server;
		this.isRemote = isRemote;
	}

	public GameRules func_82736_K() {
		return gameRules;
	}

	public MinecraftServer func_73046_m() {
		return server;
	}

	@Override
	public boolean func_201670_d() {
		return isRemote;
	}

	@Override
	public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, Predicate<? super T> filter) {
		// Keeps an entity when its position lies in the box, where the game tests the entity's
		// bounding box against it.
		return entities.stream().filter(clazz::isInstance).<T>map(clazz::cast)
				.filter(entity -> box.func_72318_a(entity.func_213303_ch()) && (filter == null || filter.test(entity))).collect(Collectors.toList());
	}

	@Override
	public List<PlayerEntity> func_217369_A() {
		return entities.stream().filter(PlayerEntity.class::isInstance).map(PlayerEntity.class::cast).collect(Collectors.toList());
	}

	public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
		// Only records the sound, unlike the game, which plays it to nearby players.
		playedSounds.add(sound.getRegistryName() + " at " + pos + " volume " + volume);
	}

	public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
		playedSounds.add(sound.getRegistryName() + " at " + new Vector3d(x, y, z) + " volume " + volume);
	}
}
