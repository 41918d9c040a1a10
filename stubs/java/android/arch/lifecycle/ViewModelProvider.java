// Stand-in for android.arch.lifecycle.ViewModelProvider (lifecycle extensions): hands out one model
// per class from an activity's store, creating it on first use.
package android.arch.lifecycle;

import java.util.Map;

public class ViewModelProvider {
    private final Map<Class<?>, ViewModel> store;

    ViewModelProvider(Map<Class<?>, ViewModel> store) {
        this.store = store;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        ViewModel model = store.get(modelClass);
        if (model == null) {
            try {
                model = modelClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            store.put(modelClass, model);
        }
        return modelClass.cast(model);
    }
}
