/*
 * Runs tasks on a single-threaded executor that is looked up by pool name in a caller-supplied
 * map, so every ExecutorPool built with the same name and map submits to the same thread. Each
 * submitted Runnable's Future is wrapped together with the stored prefs in an o_2, which is what a
 * returns.
 */
package app.pool;

import app.pool.c_2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import p9.b_2$a;

import s3.o_2;

public final class ExecutorPool implements c_2 {
    public final ExecutorService executor;
    public final p9.b_2 prefs;

    public ExecutorPool(String str, b_2$a prefs, ConcurrentHashMap concurrentHashMap) {
        ExecutorService newFixedThreadPool;
        this.prefs = prefs;
        // One single-threaded executor is shared per pool name.
        if (concurrentHashMap.containsKey(str)) {
            newFixedThreadPool = (ExecutorService) concurrentHashMap.get(str);
        } else {
            newFixedThreadPool = Executors.newFixedThreadPool(1, new PoolThreadFactory(this, str));
            // putIfAbsent closes the gap between containsKey and the insert. If another
            // constructor registered an executor for this name first, the one just built is shut
            // down and the shared one is used, so each name keeps one executor.
            ExecutorService existing = (ExecutorService) concurrentHashMap.putIfAbsent(str, newFixedThreadPool);
            if (existing != null) {
                newFixedThreadPool.shutdown();
                newFixedThreadPool = existing;
            }
        }
        this.executor = newFixedThreadPool;
    }

    public final o_2 a(Runnable runnable) {
        Future submit = this.executor.submit(runnable);
        return new o_2(submit, this.prefs);
    }
}
