/*
 * For each use of ModElement.Tag in any scan data, it loads the class by name and calls its
 * constructor taking a ChronosModElements, passing this object. TimeStopPotion is built this way
 * and subscribes itself to the mod bus. Each element keeps the shared object and its sort number.
 */
package net.mcreator.chronos;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.ModFileScanData;

/**
 * Creates each class marked {@link ModElement.Tag}, found in the mod scan data, with this
 * instance. Elements join the host in their constructors.
 */
public class ChronosModElements {
	public ChronosModElements() {
		try {
			for (ModFileScanData scanData : ModList.get().getAllScanData())
				for (ModFileScanData.AnnotationData annotationData : scanData.getAnnotations())
					if (annotationData.getAnnotationType().getClassName().equals(ModElement.Tag.class.getName()))
						Class.forName(annotationData.getClassType().getClassName()).getConstructor(ChronosModElements.class).newInstance(this);
		} catch (ReflectiveOperationException e) {
			ChronosMod.LOGGER.error("Failed to create the mod's elements", e);
		}
	}

	public static class ModElement {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final ChronosModElements elements;
		protected final int sortid;

		public ModElement(ChronosModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}
	}
}
