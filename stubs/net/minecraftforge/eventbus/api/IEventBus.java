// Stand-in for the host (Forge): a bus that hands each posted generic event to the listeners of its type.
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
	private record GenericListener(Class<?> filter, Consumer<GenericEvent<?>> consumer) {
	}

	private final List<GenericListener> genericListeners = new ArrayList<>();

	@SuppressWarnings("unchecked")
	public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Consumer<T> consumer) {
		genericListeners.add(new GenericListener(genericClassFilter, (Consumer<GenericEvent<?>>) (Consumer<?>) consumer));
	}

	public void post(GenericEvent<?> event) {
		for (GenericListener listener : genericListeners)
			if (event.getGenericType() == listener.filter())
				listener.consumer().accept(event);
	}
}
