/*
 * Runs onRun at most once, triggered by the first dispose call. compareAndSet on the AtomicBoolean
 * lets only one caller win across threads, and later calls do nothing. isStarted turns true as
 * soon as dispose wins, which can be before onRun finishes or, off the main thread, before it
 * starts.
 */
package oneshot;

import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.rx.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Task that runs only once.
 *
 * Invoked on the main thread, posted there when disposed from another thread.
 */
public abstract class OneShotTask implements Disposable {

    public final AtomicBoolean started = new AtomicBoolean();

    public abstract void onRun();

    public final boolean isStarted() {
        return started.get();
    }

    @Override
    public final void dispose() {
        if (started.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onRun();
            } else {
                // A zero delay posts the call to the main thread instead of running it inline.
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        onRun();
                    }
                }, 0L, TimeUnit.NANOSECONDS);
            }
        }
    }

}
