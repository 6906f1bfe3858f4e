/*
 * Constructing this class first builds every tagged mod element, then subscribes this object to
 * the mod bus. There, when the sound registry event is posted, it registers
 * chronos:time_stop_impact under that same name.
 */
package net.mcreator.chronos;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry: Forge constructs it, which creates the mod's elements, then posts the registry
 * events on the mod event bus.
 */
@Mod("chronos")
public class ChronosMod {
	public static final Logger LOGGER = LogManager.getLogger(ChronosMod.class);
	public final ChronosModElements elements;

	public ChronosMod() {
		// The elements are built before this object registers, so their own bus subscriptions are
		// already in place when the registry events arrive.
		elements = new ChronosModElements();
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		ResourceLocation impact = new ResourceLocation("chronos:time_stop_impact");
		event.getRegistry().register(new SoundEvent(impact).setRegistryName(impact));
	}
}
