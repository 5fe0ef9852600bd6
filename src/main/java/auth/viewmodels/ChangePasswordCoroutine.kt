/*
 * Runs the password reset request for JobViewModel and mirrors its progress into mutableState:
 * loading when the flow starts, finished for each emitted value, or an error state. Failures are
 * logged first. API errors with status 7001 are wrapped in InvalidResetCodeException, and every
 * other error is stored unchanged.
 */
package auth.viewmodels

import auth.viewmodels.JobViewModel.JobViewModelState
import errors.InvalidResetCodeException
import logging.ErrorLogger
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import ru.cylara.network.api.exceptions.ApiResponseException

internal suspend fun JobViewModel.changePasswordCoroutine(email: String, code: String, password: String) {
    repository.resetPassword(email, code, password).onStart {
        mutableState.value = JobViewModelState(isLoading = true)
    }.catch {
        // catch only sees exceptions from the request flow and onStart. An exception thrown inside
        // the collect block goes to the caller instead.
        ErrorLogger.log(it)
        if (it is ApiResponseException) {
            when (it.statusCode) {
                7001 -> {
                    mutableState.value = JobViewModelState(isLoading = false, error = InvalidResetCodeException(it.localizedMessage))
                }
                else -> {
                    mutableState.value = JobViewModelState(isLoading = false, error = it)
                }
            }
        } else {
            mutableState.value = JobViewModelState(isLoading = false, error = it)
        }
    }.collect {
        mutableState.value = JobViewModelState(isLoading = false, isFinished = true)
    }
}
