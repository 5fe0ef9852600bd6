/*
 * Send operation that carries a handler for undelivered elements. When remove succeeds, the
 * handler runs on the element, and any exception it throws is passed with cont.a() to
 * handleCoroutineException.
 */
package channel

import util.ComparisonUtils
import app.ui.navigation.handleCoroutineException

class UndeliveredSendOperation<E>(
    element: E, cont: kotlinx.coroutines.l_2<*>, @JvmField val onUndeliveredElement: (E) -> Unit
) : ChannelSendOperation<E>(element, cont) {

    override fun remove(): Boolean {
        // The handler runs only after the base removal succeeds.
        if (!super.remove()) return false
        callUndeliveredHandler()
        return true
    }

    override fun callUndeliveredHandler() {
        val ctx = cont.a()
        val exception = ComparisonUtils.callUndeliveredElementCatchingException(onUndeliveredElement, element, null)
        if (exception != null) handleCoroutineException(ctx, exception)
    }
}
