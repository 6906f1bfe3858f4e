// Stand-in for the host (Minecraft and Forge).
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private final List<Handler> handlers = new ArrayList<>();

	@Override
	public void register(Object target) {
		// Registers only the instance's public annotated methods; Forge also takes a Class for its
		// static handlers.
		for (Method method : target.getClass().getMethods())
			if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1)
				handlers.add(new Handler(target, method));
	}

	@Override
	public boolean post(Event event) {
		for (Handler handler : handlers)
			if (handler.takes(event))
				handler.call(event);
		// Always false, where Forge's bus returns whether a cancellable event was cancelled.
		return false;
	}

	private static class Handler {
		private final Object target;
		private final Method method;
		private final Type genericType;

		Handler(Object target, Method method) {
			this.target = target;
			this.method = method;
			Type parameter = method.getGenericParameterTypes()[0];
			this.genericType = parameter instanceof ParameterizedType ? ((ParameterizedType) parameter).getActualTypeArguments()[0] : null;
		}

		boolean takes(Event event) {
			return method.getParameterTypes()[0].isInstance(event)
					&& (!(event instanceof GenericEvent) || ((GenericEvent<?>) event).getGenericType().equals(genericType));
		}

		void call(Event event) {
			try {
				method.invoke(target, event);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
