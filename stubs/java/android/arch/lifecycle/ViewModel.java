// Stand-in for android.arch.lifecycle.ViewModel (lifecycle viewmodel): state kept per activity by ViewModelProviders.
package android.arch.lifecycle;

/**
 * No onCleared here, unlike the library's ViewModel.
 */
public abstract class ViewModel {
}
