/*
 * Creates threads that all share one fixed name and one daemon flag, for an executor that calls
 * newThread once for each worker it needs.
 */
package app.concurrent;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        String str = this.name;
        // A factory built with a null name throws here, before any thread is created.
        Intrinsics.checkNotNullParameter(str, "$name");
        Thread thread = new Thread(runnable, str);
        // Set before the thread is started, since the daemon flag cannot change on a running
        // thread.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
