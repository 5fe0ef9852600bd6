/*
 * Thread factory for ExecutorPool that names each thread after its pool and gives it top priority.
 */
package app.pool;

import java.util.concurrent.ThreadFactory;

public final class PoolThreadFactory implements ThreadFactory {
    public final ExecutorPool owner;
    public final String poolName;

    public PoolThreadFactory(ExecutorPool executorPool, String str) {
        this.owner = executorPool;
        this.poolName = str;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        this.owner.getClass();
        Thread thread = new Thread(runnable);
        thread.setName(String.format("binaryprefs-pool-%s", this.poolName));
        // 10 equals Thread.MAX_PRIORITY, so pool threads are scheduled ahead of default-priority
        // threads.
        thread.setPriority(10);
        return thread;
    }
}
