package util.queue;

/**
 * Variant of {@link SimpleQueue} whose {@code poll()} throws no checked exceptions.
 */
public interface PollingQueue<T> extends SimpleQueue<T> {

    /**
     * Narrows poll() so callers need not catch Exception.
     */
    @Override
    T poll();
}
