/*
 * Asks AuthInteractor to resend the verification email and reports the outcome through a
 * VerifyEmailState LiveData. Each call to resendVerification launches its own coroutine in
 * viewModelScope, so repeated taps run side by side.
 */
package auth.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui2.BaseViewModel
import interactors.AuthInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.ErrorLogger

internal class VerifyEmailViewModel(private val repository: AuthInteractor) : BaseViewModel() {

    private var resendJob = Job()

    private val mutableState = MutableLiveData<VerifyEmailState>()
    val state: LiveData<VerifyEmailState> = mutableState

    fun resendVerification(email: String) {
        viewModelScope.launch {
            repository.resendVerificationEmail(email)
                .catch {
                    ErrorLogger.e(it)
                    mutableState.value = VerifyEmailState.ErrorState
                }
                .collect {
                    mutableState.value = VerifyEmailState.SuccessState
                }
        }
    }

    /**
     * Outcome of a resend; both cases are singletons, so observers can compare them by identity.
     */
    sealed class VerifyEmailState {
        object ErrorState : VerifyEmailState()
        object SuccessState : VerifyEmailState()
    }

}
