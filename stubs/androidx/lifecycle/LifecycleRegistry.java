// Stand-in for androidx.lifecycle.LifecycleRegistry: holds an owner's state and tells its observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleRegistry {
    public static final int DESTROYED = 0;
    public static final int INITIALIZED = 1;
    public static final int CREATED = 2;
    public static final int STARTED = 3;
    public static final int RESUMED = 4;

    public final LifecycleOwner owner;
    public int state = INITIALIZED;
    private final List<LifecycleEventObserver> observers = new ArrayList<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** Adds an observer and brings it up to the current state at once. */
    public void addObserver(LifecycleEventObserver observer) {
        if (state == DESTROYED) {
            return;
        }
        observers.add(observer);
        observer.onStateChanged(owner, state);
    }

    public void setState(int newState) {
        if (state == newState || state == DESTROYED) {
            return;
        }
        state = newState;
        for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
            // Observers get one call per change here, even across several states; AndroidX sends
            // each event in between, so CREATED to RESUMED gives ON_START then ON_RESUME.
            observer.onStateChanged(owner, newState);
        }
        if (newState == DESTROYED) {
            observers.clear();
        }
    }
}
