/*
 * Performs sign-in through authRepository and publishes each stage as a new SignInUiState on
 * uiStateLiveData. Failures are logged, reported to analytics and mapped by API status code to
 * specific exceptions. Each successful emission fetches and sends a token, then posts the idle
 * event.
 */
package auth.viewmodels

import errors.InvalidCredentialsException
import errors.ServerMessageException
import logging.ErrorLogger
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import ru.cylara.network.api.exceptions.ApiResponseException
import ru.cylara.network.api.exceptions.UserNotFoundException

internal suspend fun SignInViewModel.signInCoroutine(login: String, password: String) =
    authRepository.performSignIn(login, password).onStart {
        uiStateLiveData.value = SignInUiState(isLoading = true)
    }.catch {
        ErrorLogger.log(it)
        val params =
            mapOf(Pair("Error", it.localizedMessage), Pair("Login", email))
        analytics.logEvent("Sign In Error", params)
        // Error states keep the default isLoading of false. Status 4002 stores the
        // UserNotFoundException object itself rather than a new instance.
        if (it is ApiResponseException) {
            when (it.statusCode) {
                4001 -> uiStateLiveData.value =
                    SignInUiState(error = InvalidCredentialsException(it.localizedMessage))
                4002 -> uiStateLiveData.value = SignInUiState(error = UserNotFoundException)
                4004 -> uiStateLiveData.value =
                    SignInUiState(error = ServerMessageException(it.localizedMessage))
                else -> uiStateLiveData.value = SignInUiState(error = it)
            }
        } else {
            uiStateLiveData.value = SignInUiState(error = it)
        }
    }.collect {
            // The token step runs before the idle event is posted, once for every value the
            // sign-in flow emits.
            signInRepository.fetchAndSendToken()
            uiStateLiveData.value = SignInUiState(isLoading = false, event = SignInUiState.SignInEvent.SignInEventIdle)

    }
