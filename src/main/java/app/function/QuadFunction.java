/*
 * Marker interface with four type parameters that declares no methods.
 */
package app.function;

public interface QuadFunction<T1, T2, T3, R> {}
