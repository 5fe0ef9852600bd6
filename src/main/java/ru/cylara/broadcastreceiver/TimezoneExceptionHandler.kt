/*
 * Logs any uncaught exception from the timezone receiver's coroutine through Timber with the fixed
 * message below, instead of letting it reach the default handler.
 */
package ru.cylara.broadcastreceiver

import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class TimezoneExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception, "Error updating notification read state")
    }
}
