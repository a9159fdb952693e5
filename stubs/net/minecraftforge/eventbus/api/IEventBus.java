// Stand-in for the host (Forge 47): an event bus that hands each event to the listeners of its type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class IEventBus {
    private final List<Map.Entry<Class<?>, Consumer<Object>>> listeners = new ArrayList<>();

    /** A class registers its static @SubscribeEvent methods, an object its non-static ones; with none, it is refused. */
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        int before = listeners.size();
        for (Method m : (isClass ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            m.setAccessible(true);
            listeners.add(Map.entry(m.getParameterTypes()[0], event -> {
                try {
                    m.invoke(isClass ? null : target, event);
                } catch (InvocationTargetException e) {
                    // The listener's exception comes out wrapped in a RuntimeException, whereas
                    // Forge's bus rethrows it as thrown.
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }));
        }
        if (listeners.size() == before) throw new IllegalArgumentException(target + " has no @SubscribeEvent methods");
    }

    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) {
        listeners.add(Map.entry(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), (Consumer<Object>) listener));
    }

    public void post(Object event) {
        // Runs listeners in the order they were added, without Forge's priorities, cancellation or
        // result.
        for (Map.Entry<Class<?>, Consumer<Object>> l : List.copyOf(listeners)) if (l.getKey().isInstance(event)) l.getValue().accept(event);
    }
}
