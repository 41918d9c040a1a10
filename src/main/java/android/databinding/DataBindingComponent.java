package android.databinding;

/**
 * The component handed to every binding class and to DataBindingUtil. It declares no getters,
 * because the app has no instance binding adapters.
 */
public interface DataBindingComponent {
}
