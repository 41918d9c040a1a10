// Stand-in for android.arch.lifecycle.LiveData (lifecycle livedata): holds a value and hands each new
// value to its observers while their LifecycleOwner is at least STARTED; an observer that becomes
// active later gets the current value, and observers of a DESTROYED owner are dropped.
package android.arch.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();

    private final Map<Observer<T>, Binding> bindings = new LinkedHashMap<>();
    private volatile Object data = NOT_SET;
    /** Counts the values set; each binding remembers the last one it delivered. */
    private int version = -1;
    private int activeCount;

    public void observe(LifecycleOwner owner, Observer<T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED
                || bindings.containsKey(observer)) {
            return;
        }
        OwnerBinding binding = new OwnerBinding(owner, observer);
        bindings.put(observer, binding);
        // The registry replays the owner's events up to its current state, which activates the
        // binding when the owner is started.
        owner.getLifecycle().addObserver(binding);
    }

    /** Observes regardless of any lifecycle (used by Transformations). */
    void observeForever(Observer<T> observer) {
        if (bindings.containsKey(observer)) {
            return;
        }
        Binding binding = new Binding(observer);
        bindings.put(observer, binding);
        binding.setActive(true);
    }

    void removeObserver(Observer<T> observer) {
        Binding binding = bindings.remove(observer);
        if (binding != null) {
            binding.detach();
            binding.setActive(false);
        }
    }

    /** Removes every observer bound to this owner. */
    public void removeObservers(LifecycleOwner owner) {
        for (Binding binding : new ArrayList<>(bindings.values())) {
            if (binding instanceof LiveData.OwnerBinding && ((OwnerBinding) binding).owner == owner) {
                removeObserver(binding.observer);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object value = data;
        return value == NOT_SET ? null : (T) value;
    }

    /** Main thread only. */
    protected void setValue(T value) {
        version++;
        data = value;
        for (Binding binding : new ArrayList<>(bindings.values())) {
            deliver(binding);
        }
    }

    /** Any thread: the value is set on the main thread. */
    protected void postValue(final T value) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setValue(value);
            }
        });
    }

    /** Called when the number of active observers goes from 0 to 1. */
    protected void onActive() {
    }

    /** Called when the number of active observers goes from 1 to 0. */
    protected void onInactive() {
    }

    @SuppressWarnings("unchecked")
    private void deliver(Binding binding) {
        // A binding removed during this dispatch, inactive or already up to date gets nothing; a
        // value set by an observer while dispatching is delivered by that nested setValue.
        if (!binding.active || bindings.get(binding.observer) != binding || binding.delivered >= version) {
            return;
        }
        binding.delivered = version;
        binding.observer.onChanged((T) data);
    }

    private class Binding {
        final Observer<T> observer;
        boolean active;
        int delivered = -1;

        Binding(Observer<T> observer) {
            this.observer = observer;
        }

        void setActive(boolean nowActive) {
            if (nowActive == active) {
                return;
            }
            active = nowActive;
            activeCount += nowActive ? 1 : -1;
            if (nowActive && activeCount == 1) {
                onActive();
            } else if (!nowActive && activeCount == 0) {
                onInactive();
            }
            if (nowActive) {
                deliver(this);
            }
        }

        void detach() {
        }
    }

    private class OwnerBinding extends Binding implements GenericLifecycleObserver {
        final LifecycleOwner owner;

        OwnerBinding(LifecycleOwner owner, Observer<T> observer) {
            super(observer);
            this.owner = owner;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            Lifecycle.State state = owner.getLifecycle().getCurrentState();
            if (state == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
            } else {
                setActive(state.isAtLeast(Lifecycle.State.STARTED));
            }
        }

        @Override
        void detach() {
            owner.getLifecycle().removeObserver(this);
        }
    }
}
