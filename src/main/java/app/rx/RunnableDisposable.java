/*
 * Runs a stored Runnable at most once on dispose, with a null reference marking it disposed;
 * toString then reads "RunnableDisposable(disposed=true, null)".
 */
package app.rx;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {
    public RunnableDisposable(Runnable runnable) {
        super(runnable);
    }

    @Override // app.rx.Disposable
    public final void dispose() {
        Object runnable;
        // getAndSet(null) lets exactly one of several racing callers take the action, and the get
        // check skips the swap once the action is gone.
        if (get() == null || (runnable = getAndSet(null)) == null) {
            return;
        }
        ((Runnable) runnable).run();
    }

    @Override // java.util.concurrent.atomic.AtomicReference
    public final String toString() {
        StringBuilder sb = new StringBuilder("RunnableDisposable(disposed=");
        sb.append(get() == null);
        sb.append(", ");
        sb.append(get());
        sb.append(")");
        return sb.toString();
    }
}
