/*
 * Swipe listener that passes a row's layout to SwipeViewBinder.closeOthers when that row opens.
 */
package app.items

import app.ui.decor.SwipeListenerAdapter
import com.daimajia.swipe.SwipeLayout
import swipe.SwipeViewBinder

class SwipeOpenListener(private val listener: SwipeViewBinder) : SwipeListenerAdapter() {
    override fun onOpen(layout: SwipeLayout) {
        listener.closeOthers(layout)
    }
}
