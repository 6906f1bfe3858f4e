// Stand-in for the host (Minecraft and Forge).
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import net.minecraftforge.forgespi.language.ModFileScanData;

/**
 * The loaded mods. The mod here is the compiled classes in the class path's folders: they are read
 * with ASM, as the host reads a mod file, without loading them, and taken in the order of their
 * class names so that runs repeat.
 */
public class ModList {
	private static final ModList INSTANCE = new ModList();

	public static ModList get() {
		return INSTANCE;
	}

	public List<ModFileScanData> getAllScanData() {
		List<ModFileScanData.AnnotationData> annotations = new ArrayList<>();
		try {
			for (URL root : Collections.list(Thread.currentThread().getContextClassLoader().getResources("")))
				if (root.getProtocol().equals("file"))
					try (Stream<Path> files = Files.walk(Paths.get(root.toURI()))) {
						for (Path file : (Iterable<Path>) files.filter(file -> file.toString().endsWith(".class"))::iterator)
							scan(new ClassReader(Files.readAllBytes(file)), annotations);
					}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException("The mod's classes cannot be read", e);
		}
		annotations.sort(Comparator.comparing(annotation -> annotation.getClassType().getClassName()));
		// One scan data for all classes, where Forge gives one per mod file.
		return Collections.singletonList(new ModFileScanData(new LinkedHashSet<>(annotations)));
	}

	private static void scan(ClassReader reader, List<ModFileScanData.AnnotationData> annotations) {
		Type classType = Type.getObjectType(reader.getClassName());
		reader.accept(new ClassVisitor(Opcodes.ASM9) {
			@Override
			public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
				// Records only annotations on the class itself, without their values; Forge's scan
				// also records field and method annotations.
				annotations.add(new ModFileScanData.AnnotationData(Type.getType(descriptor), classType));
				return null;
			}
		}, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
	}
}
