package utils

import android.view.View
/**
 * Runs [block] on the view's message queue, after the pending layout and draw; a hidden (GONE)
 * view gets it too, as it is never laid out.
 */
fun View.runOnDraw(block: () -> Unit) { post { block() } }

/** Runs [block] at once: hiding a view needs no layout. */
fun View.runOnNoDraw(block: () -> Unit) = block()
