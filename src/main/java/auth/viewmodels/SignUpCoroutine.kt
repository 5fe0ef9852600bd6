/*
 * Sends a sign-up request with the device language, the time zone id and the inverted raw UTC
 * offset, and mirrors the flow into SignUpUiState values. Errors are reported to analytics and
 * logged, then mapped by API status. A response goes through SignUpMappedCollector, which turns it
 * into the success flag.
 */
package auth.viewmodels

import errors.EmailAlreadyRegisteredException
import errors.ServerMessageException
import logging.ErrorLogger
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import ru.cylara.network.api.exceptions.ApiResponseException

internal suspend fun SignUpViewModel.signUpCoroutine(email: String, password: String, inviteGUID: String) {
    val lang = Locale.getDefault().language
    val timeZone = Calendar.getInstance().timeZone
    val tz = timeZone.id
    // Raw offset in minutes; passed on with the sign inverted
    val offset =
        TimeUnit.MINUTES.convert(timeZone.rawOffset.toLong(), TimeUnit.MILLISECONDS)
            .toInt()
    // rawOffset ignores daylight saving. For a zone at UTC+3 it is 10,800,000 ms, which converts
    // to 180 minutes and is sent as -180.
    authRepository.performSignUp(email, password, inviteGUID, lang, tz, offset * -1)
        .onStart {
            uiStateLiveData.value = SignUpUiState(isLoading = true)
        }.catch {
            val params = mapOf(Pair("Error", it.localizedMessage))
            analytics.logEvent("Sign Up Error", params)
            ErrorLogger.log(it)

            // Statuses 1003 and 1008 wrap the server message in dedicated exceptions, while any
            // other status or non-API error is stored as it is.
            if (it is ApiResponseException) {
                when (it.statusCode) {
                    1003 -> uiStateLiveData.value = SignUpUiState(isLoading = false,
                        error = EmailAlreadyRegisteredException(it.localizedMessage))
                    1008 -> uiStateLiveData.value = SignUpUiState(isLoading = false,
                        error = ServerMessageException(it.localizedMessage))
                    else -> uiStateLiveData.value = SignUpUiState(isLoading = false, error = it)
                }
            } else {
                uiStateLiveData.value = SignUpUiState(isLoading = false, error = it)
            }
        }.collect(SignUpMappedCollector(FlowCollector { canSignIn ->
            uiStateLiveData.value = SignUpUiState(isLoading = false, error = null, success = canSignIn)
        }, this@signUpCoroutine))
}
