/*
 * When a swipe layout opens, passes it to the binder's closeOthers so that the other rows can be
 * handled.
 */
package app.items

import swipe.SwipeViewBinder
import app.ui.decor.SwipeListenerAdapter
import com.daimajia.swipe.SwipeLayout

class SwipeLayoutListener(
	private val listener: SwipeViewBinder
) : SwipeListenerAdapter() {
	override fun onOpen(layout: SwipeLayout) {
		listener.closeOthers(layout)
	}
}
