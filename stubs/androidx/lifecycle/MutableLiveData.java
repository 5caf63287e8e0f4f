// Stand-in for androidx.lifecycle.MutableLiveData: keeps its value, hands it to observers whose
// owner is started and drops observers whose owner is destroyed.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class MutableLiveData {
    private Object value;
    private int version = -1;
    private final List<Binding> bindings = new ArrayList<>();

    public void observe(LifecycleOwner owner, Observer observer) {
        // An observer can be added twice here, even under another owner, for which AndroidX throws
        // IllegalArgumentException.
        Binding binding = new Binding(owner, observer);
        bindings.add(binding);
        owner.getLifecycle().addObserver(binding);
    }

    /** Stores the value and hands it to every active observer. */
    public void setValue(Object newValue) {
        // Unlike AndroidX, nothing throws here when this is called off the main thread.
        version++;
        value = newValue;
        for (Binding binding : new ArrayList<>(bindings)) {
            binding.considerNotify();
        }
    }

    public Object getValue() {
        return value;
    }

    private final class Binding implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer observer;
        int lastVersion = -1;

        Binding(LifecycleOwner owner, Observer observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, int state) {
            if (state == LifecycleRegistry.DESTROYED) {
                bindings.remove(this);
            } else {
                considerNotify();
            }
        }

        void considerNotify() {
            if (bindings.contains(this) && owner.getLifecycle().state >= LifecycleRegistry.STARTED
                    && lastVersion < version) {
                lastVersion = version;
                observer.onChanged(value);
            }
        }
    }
}
