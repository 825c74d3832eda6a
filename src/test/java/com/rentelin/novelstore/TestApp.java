/*
 * Before App.onCreate runs, removes every observer from the process lifecycle registry and brings
 * the registry down to CREATED if it was started. It then sets ProcessLifecycleOwner's private
 * counters and sent flags to their values for a process with no activities, and sets App's static
 * firstForeground back to true.
 */
package com.rentelin.novelstore;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Robolectric runs this in place of App (a "Test"-prefixed Application in App's package) so that each
 * test's App starts as in a new process: with App's first-start flag, and with ProcessLifecycleOwner
 * (one per JVM here, one per process on a device) holding no started activity and no observer of an
 * earlier test's App. TestSupport.reset() then installs its provider for this App.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        try {
            Object owner = ProcessLifecycleOwner.get();
            LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
            List<LifecycleObserver> observers = new ArrayList<>();
            // Observers are copied out of the registry's private map first, because removing them
            // while iterating would change the map under the loop.
            for (Object entry : (Iterable<?>) field(LifecycleRegistry.class, "mObserverMap").get(registry)) {
                observers.add((LifecycleObserver) ((Map.Entry<?, ?>) entry).getKey());
            }
            observers.forEach(registry::removeObserver);
            if (registry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                // Sent after the observers are gone, so the registry returns to CREATED without
                // notifying anyone.
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            }
            field(owner.getClass(), "mStartedCounter").set(owner, 0);
            field(owner.getClass(), "mResumedCounter").set(owner, 0);
            field(owner.getClass(), "mPauseSent").set(owner, true);
            field(owner.getClass(), "mStopSent").set(owner, true);
            field(App.class, "firstForeground").set(null, true);
        } catch (ReflectiveOperationException e) {
            // A renamed private field stops the run here instead of leaving a half-reset state.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
