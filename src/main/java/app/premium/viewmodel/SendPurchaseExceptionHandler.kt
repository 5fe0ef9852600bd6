/*
 * Serves as the exception handler for a coroutine: it logs the failure, labels it as a server
 * error when it is a retrofit HttpException and as a network error otherwise, and sends that label
 * with true as a PurchaseResult.
 */
package app.premium.viewmodel

import logging.ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException

class SendPurchaseExceptionHandler(
    private val viewModel: PremiumViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ErrorLogger.log(exception)
        val excepionClass =
            if (exception is HttpException) "ServerException" else "NetworkException"
        viewModel.events.trySend(PremiumViewModel.ViewEvent.PurchaseResult(excepionClass, true))
    }
}
