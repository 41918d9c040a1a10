// Stand-in for android.arch.lifecycle.ViewModelProviders (lifecycle extensions): one ViewModel store
// per activity, shared by the activity and its fragments and dropped when the activity is destroyed.
package android.arch.lifecycle;

import android.support.v4.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class ViewModelProviders {
    private static final Map<FragmentActivity, Map<Class<?>, ViewModel>> STORES = new WeakHashMap<>();

    private ViewModelProviders() {
    }

    public static ViewModelProvider of(final FragmentActivity activity) {
        Map<Class<?>, ViewModel> store = STORES.get(activity);
        if (store == null) {
            store = new HashMap<>();
            STORES.put(activity, store);
            activity.getLifecycle().addObserver(new GenericLifecycleObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Unlike the library, models here do not survive a configuration change.
                        STORES.remove(activity);
                    }
                }
            });
        }
        return new ViewModelProvider(store);
    }
}
