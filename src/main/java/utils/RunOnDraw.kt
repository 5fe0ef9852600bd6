package utils

import android.view.View
import androidx.core.view.doOnLayout

/** Runs [block] once the view is laid out (at once when it already is), as showing it needs its size. */
fun View.runOnDraw(block: () -> Unit) = doOnLayout { block() }

/** Runs [block] at once: hiding a view needs no layout. */
fun View.runOnNoDraw(block: () -> Unit) = block()
