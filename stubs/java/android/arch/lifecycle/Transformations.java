// Stand-in for android.arch.lifecycle.Transformations (lifecycle livedata): switchMap follows the
// LiveData that a function picks for each value of a source.
package android.arch.lifecycle;

import android.arch.core.util.Function;

public final class Transformations {
    private Transformations() {
    }

    /**
     * While the result has active observers it watches the source; each source value is mapped to
     * a LiveData, and the result then carries that LiveData's values.
     */
    public static <X, Y> LiveData<Y> switchMap(final LiveData<X> source,
                                               final Function<X, LiveData<Y>> switchMapFunction) {
        return new LiveData<Y>() {
            private LiveData<Y> current;
            private final Observer<Y> currentObserver = new Observer<Y>() {
                @Override
                public void onChanged(Y y) {
                    setValue(y);
                }
            };
            private final Observer<X> sourceObserver = new Observer<X>() {
                @Override
                public void onChanged(X x) {
                    LiveData<Y> next = switchMapFunction.apply(x);
                    if (next == current) {
                        return;
                    }
                    if (current != null) {
                        current.removeObserver(currentObserver);
                    }
                    current = next;
                    if (current != null) {
                        current.observeForever(currentObserver);
                    }
                }
            };

            @Override
            protected void onActive() {
                source.observeForever(sourceObserver);
                if (current != null) {
                    current.observeForever(currentObserver);
                }
            }

            @Override
            protected void onInactive() {
                source.removeObserver(sourceObserver);
                if (current != null) {
                    current.removeObserver(currentObserver);
                }
            }
        };
    }
}
