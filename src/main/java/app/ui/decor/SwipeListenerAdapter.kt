/*
 * Implements every SwipeLayout.SwipeListener callback as an empty body, so an open subclass
 * overrides only the callbacks it needs.
 */
package app.ui.decor

import com.daimajia.swipe.SwipeLayout

open class SwipeListenerAdapter : SwipeLayout.SwipeListener {
    override fun onStartOpen(layout: SwipeLayout) {}

    override fun onStartClose(layout: SwipeLayout) {}

    override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {}

    override fun onClose(layout: SwipeLayout) {}

    override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {}

    override fun onOpen(layout: SwipeLayout) {}
}
