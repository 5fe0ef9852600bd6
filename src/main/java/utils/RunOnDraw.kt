package utils

import android.view.View
/**
 * Runs [block] on the view's message queue, after the pending layout and draw. Not on its own
 * layout: a hidden (GONE) view is never laid out, so a notice waiting for that never showed.
 */
fun View.runOnDraw(block: () -> Unit) { post { block() } }

/** Runs [block] at once: hiding a view needs no layout. */
fun View.runOnNoDraw(block: () -> Unit) = block()
