// Stand-in for androidx.lifecycle.ViewModelProvider: one view model per owner and class, made by
// its Factory.
package app.provider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ModelProvider {
    private static final Map<Object, Map<Class, ViewModel>> STORES = new WeakHashMap<>();

    private final Map<Class, ViewModel> store;
    private final Factory factory;

    public ModelProvider(Object owner, Factory factory) {
        // Keyed by the owner object itself, so a recreated activity gets new models, unlike
        // ViewModelProvider, whose store survives configuration changes.
        this.store = STORES.computeIfAbsent(owner, key -> new HashMap<>());
        this.factory = factory;
    }

    public ViewModel get(Class modelClass) {
        ViewModel model = store.get(modelClass);
        if (model == null) {
            model = factory.create(modelClass);
            store.put(modelClass, model);
        }
        return model;
    }

    /** Creates view models; the form with extras makes the same model as the plain one. */
    public interface Factory {
        ViewModel create(Class modelClass);

        default ViewModel create(Class modelClass, CreationExtras extras) {
            return create(modelClass);
        }
    }
}
