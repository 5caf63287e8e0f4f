// Stand-in for androidx.lifecycle.LifecycleOwner: anything whose lifecycle LiveData can follow.
package androidx.lifecycle;

public interface LifecycleOwner {
    LifecycleRegistry getLifecycle();
}
