/*
 * One-argument function whose apply may throw any checked exception.
 */
package app.function;

public interface ThrowingFunction<T, R> {
    R apply(T t) throws Exception;
}
