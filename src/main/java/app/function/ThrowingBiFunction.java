/*
 * Two-argument callback that returns a Boolean and may throw checked exceptions.
 */
package app.function;

public interface ThrowingBiFunction<T1, T2, R> {
    Boolean apply(Object t1, Object t2) throws Exception;
}
