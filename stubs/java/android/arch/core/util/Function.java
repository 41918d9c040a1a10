// Stand-in for android.arch.core.util.Function (arch core runtime): a one-argument function.
package android.arch.core.util;

public interface Function<I, O> {
    O apply(I input);
}
