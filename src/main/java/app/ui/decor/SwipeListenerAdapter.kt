package app.ui.decor

import com.daimajia.swipe.SwipeLayout

/**
 * Every callback is empty; subclasses override only the ones they use.
 */
open class SwipeListenerAdapter : SwipeLayout.l_2 {
    override fun a(layout: SwipeLayout) {}

    override fun b(layout: SwipeLayout) {}

    override fun c(layout: SwipeLayout) {}

    override fun e(layout: SwipeLayout) {}

    override fun f(layout: SwipeLayout) {}
}
