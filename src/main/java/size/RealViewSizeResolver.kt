package size

import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine

data class RealViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : ViewSizeResolver<T> {
    override suspend fun size(): Size {
        // Fast path: the view is already measured.
        val size = ViewSizeResolver.ViewSizeResolverUtils.computeSize(this, view.isLayoutRequested)
        if (size != null) return size

        // Slow path: wait for the view to be measured.
        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            // The observer is captured now because the view may hand out a different one later.
            val preDrawListener = PreDrawListener(viewTreeObserver, continuation, this)

            // Listen for the view to be drawn.
            viewTreeObserver.addOnPreDrawListener(preDrawListener)

            // Remove the pre draw listener if the coroutine is cancelled.
            continuation.invokeOnCancellation {
                // If the captured observer is no longer alive, the view's current observer is used
                // for removal instead.
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                } else {
                    view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                }
            }
        }
    }
}
