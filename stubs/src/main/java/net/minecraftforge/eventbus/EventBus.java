// Stand-in for Forge's event bus implementation (net.minecraftforge.eventbus.EventBus).
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> consumer) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    /** A lambda's event type can't be read back, so such a listener is offered every event and one it can't take is skipped. */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        this.listeners.add(new Listener(null, (Consumer<Event>) consumer));
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> type, Consumer<T> consumer) {
        this.listeners.add(new Listener(type, (Consumer<Event>) consumer));
    }

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> owner = isClass ? (Class<?>) target : target.getClass();
        for (Method method : owner.getMethods()) {
            // Unfit methods are skipped silently here, while Forge throws for a @SubscribeEvent
            // method that does not take exactly one Event.
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass
                    || method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                continue;
            }
            Object instance = isClass ? null : target;
            this.listeners.add(new Listener(method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(instance, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException re ? re : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }));
        }
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : List.copyOf(this.listeners)) {
            if (listener.type() != null) {
                if (listener.type().isInstance(event)) {
                    listener.consumer().accept(event);
                }
                continue;
            }
            try {
                listener.consumer().accept(event);
            } catch (ClassCastException e) {
                // Thrown by the lambda's own cast (its frame is hidden, so ours is on top): not its event type.
                if (!EventBus.class.getName().equals(e.getStackTrace()[0].getClassName())) {
                    throw e;
                }
            }
        }
        // This always returns false and canceling skips no listener, whereas Forge's post returns
        // true for a canceled event and later listeners skip it by default.
        return false;
    }
}
