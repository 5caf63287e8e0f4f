// Stand-in for androidx.lifecycle.LifecycleEventObserver: told of every state its owner moves to.
package androidx.lifecycle;

public interface LifecycleEventObserver {
    void onStateChanged(LifecycleOwner owner, int state);
}
