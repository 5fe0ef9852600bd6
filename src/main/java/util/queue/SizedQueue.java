/*
 * Adds size() to a queue whose offered elements are typed Object.
 */
package util.queue;

public interface SizedQueue<T> extends za.b_2, SimpleQueue<Object> {
    int size();
}
