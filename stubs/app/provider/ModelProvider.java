// Stand-in for androidx.lifecycle.ViewModelProvider: one view model per owner and class.
package app.provider;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.p0_2;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ModelProvider {
    private static final Map<Object, Map<Class, o0_2>> STORES = new WeakHashMap<>();

    private final Map<Class, o0_2> store;
    private final p0_2 factory;

    public ModelProvider(Object owner, p0_2 factory) {
        this.store = STORES.computeIfAbsent(owner, key -> new HashMap<>());
        this.factory = factory;
    }

    public o0_2 get(Class modelClass) {
        o0_2 model = store.get(modelClass);
        if (model == null) {
            model = factory.a(modelClass);
            store.put(modelClass, model);
        }
        return model;
    }
}
