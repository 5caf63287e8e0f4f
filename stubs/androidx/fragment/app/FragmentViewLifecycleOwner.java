// Stand-in for androidx.fragment.app.FragmentViewLifecycleOwner: one per created view.
package androidx.fragment.app;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Makes its registry eagerly, where AndroidX makes it lazily.
 */
public final class FragmentViewLifecycleOwner implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycle;
    }
}
