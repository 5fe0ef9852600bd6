package app.livedata

import android.view.View
import utils.runOnDraw
import utils.runOnNoDraw

/** Showing and hiding a banner: [block] changes the views once [view] can be shown or hidden. */
object ViewAnimations {
    fun animateIn(view: View, block: () -> Unit) = view.runOnDraw(block)

    fun animateOut(view: View, block: () -> Unit) = view.runOnNoDraw(block)
}
