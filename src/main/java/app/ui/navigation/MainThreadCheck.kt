package app.ui.navigation

import android.os.Looper

/** Throws IllegalStateException unless called on the main thread (a view's listener is set there). */
fun checkMainThread() {
    check(Looper.myLooper() == Looper.getMainLooper()) {
        "Expected to be called on the main thread but was " + Thread.currentThread().name
    }
}
