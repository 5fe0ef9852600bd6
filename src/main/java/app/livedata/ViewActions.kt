package app.livedata

import android.view.View

/** Runs work on a view's own message queue, so it runs once the view is attached. */
object ViewActions {
    fun runOnView(view: View, action: () -> Unit) {
        view.post(action)
    }
}

/** Runs [block] on this view's message queue (the view may be leaving the screen meanwhile). */
fun View.runOnDetach(block: () -> Unit) {
    post(block)
}
