/*
 * Pre-draw callback that recomputes the view's size on every frame. Once a size is found, it
 * unregisters itself and resumes the suspended caller with that size.
 */
package size

import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class PreDrawListener(
    private val viewTreeObserver: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size>,
    private val resolver: ViewSizeResolver<*>
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // inPreDraw is false here, so WRAP_CONTENT can fall back to the display size.
        val size = ViewSizeResolver.ViewSizeResolverUtils.computeSize(resolver, inPreDraw = false)
        if (size != null) {
            // Remove this pre draw listener.
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnPreDrawListener(this)
            } else {
                // Removing a listener through a dead observer throws, so the view's current
                // observer is used instead.
                resolver.view.viewTreeObserver.removeOnPreDrawListener(this)
            }

            // Resume execution with the view's size.
            continuation.resume(size)
        }
        // Returning true lets the current draw go ahead.
        return true
    }
}
