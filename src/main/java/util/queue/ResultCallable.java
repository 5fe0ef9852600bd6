package util.queue;

import java.util.concurrent.Callable;

/**
 * Variant of {@code Callable} whose {@code call()} throws no checked exceptions.
 */
public interface ResultCallable<T> extends Callable<T> {
    /**
     * Drops the throws clause of Callable, so callers need no checked-exception handling.
     */
    @Override
    T call();
}
