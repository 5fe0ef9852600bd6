package dragdrop

/** An adapter whose swipe layouts a helper tracks (see [swipe.api.DropCallback]). */
typealias DropCallback = swipe.api.DropCallback
