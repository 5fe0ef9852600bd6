package dragdrop

/** An adapter with swipeable rows (see [swipe.api.DragCallback]). */
typealias DragCallback = swipe.api.DragCallback
