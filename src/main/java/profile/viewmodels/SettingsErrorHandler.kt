/*
 * Logs every uncaught exception from the view model's coroutines and turns it into a ShowError
 * action on the view model's effects channel. HTTP and host-lookup failures get a connection
 * message; anything else gets a generic one.
 */
package profile.viewmodels

import kotlinx.coroutines.CoroutineExceptionHandler
import logging.ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.net.NoRouteToHostException
import java.net.UnknownHostException
import retrofit2.HttpException
import ru.cylara.R

internal class SettingsErrorHandler(private val viewModel: SettingsViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ErrorLogger.log(exception)
        // trySend does not suspend, which suits this non-suspending handler.
        if (exception is HttpException || exception is NoRouteToHostException || exception is UnknownHostException) {
            viewModel.effects.let {
                it.trySend(SettingsViewModel.SettingsAction.ShowError(viewModel.context.getString( R.string.check_internet_connection)))
            }
        } else {
            viewModel.effects.let {
                it.trySend(SettingsViewModel.SettingsAction.ShowError(viewModel.context.getString( R.string.something_went_wrong)))
            }
        }
    }
}
