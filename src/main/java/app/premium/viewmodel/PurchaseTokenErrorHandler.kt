/*
 * Receives an exception left uncaught by the coroutine whose context carries it, logs it, and
 * posts PurchaseFailed with the purchases and restore flag fixed at construction. Extending
 * AbstractCoroutineContextElement under the CoroutineExceptionHandler key lets the instance itself
 * be passed to launch.
 */
package app.premium.viewmodel

import common.pairs.LabelTriple
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import logging.ErrorLogger

/**
 * Обработчик ошибок при отправке токена покупки на сервер
 */
class PurchaseTokenErrorHandler(
    val viewModel: PremiumViewModel,
    val purchases: List<LabelTriple>,
    val isRestore: Boolean,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ErrorLogger.error("Error while sending purchase token to server: $exception")
        viewModel._events.trySend(
            PremiumViewModel.ViewEvent.PurchaseFailed(
                exception,
                purchases,
                isRestore,
            )
        )
    }
}
