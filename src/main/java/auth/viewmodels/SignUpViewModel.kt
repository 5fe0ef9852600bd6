package auth.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui2.BaseViewModel
import interactors.AuthInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.preferences.AppPreferences
import analytics.Analytics

class SignUpViewModel(
    val authRepository: AuthInteractor,
    val signUpRepository: AppPreferences,
    val analytics: Analytics
) : BaseViewModel() {

    val uiStateLiveData = MutableLiveData<SignUpUiState>()
    val state: MutableLiveData<SignUpUiState> = uiStateLiveData
    var job: Job? = null

    fun signUp(email: String, password: String, inviteGUID: String) {
        // The first call uses a fresh createJob() as parent; later calls use the previous sign-up
        // job while it is still active, so cancelling one cancels those started after it.
        job = viewModelScope.launch(job?.takeIf { it.isActive } ?: createJob()) {
            signUpCoroutine(email, password, inviteGUID)
        }
    }
}
