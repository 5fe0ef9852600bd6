/*
 * Declares the dispose operation that DisposableGroup and RunnableDisposable implement.
 */
package app.rx;

public interface Disposable {
    void dispose();
}
