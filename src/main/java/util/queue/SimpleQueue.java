package util.queue;

/**
 * Simple queue interface.
 *
 * @param <T>
 *            the value type
 */
public interface SimpleQueue<T> {
    boolean offer(T value);

    /**
     * May throw a checked exception; PollingQueue narrows this away.
     */
    T poll() throws Exception;

    boolean isEmpty();

    void clear();
}
