package auth.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.AppPrefs
import app.ui2.BaseViewModel
import interactors.AuthInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import analytics.Analytics

class SignInViewModel(
    val authRepository: AuthInteractor,
    val signInRepository: AppPrefs,
    val analytics: Analytics
) : BaseViewModel() {

    val uiStateLiveData = MutableLiveData<SignInUiState>()
    var job: Job = createJob()
    /**
     * Same object as uiStateLiveData.
     */
    val state: MutableLiveData<SignInUiState> = uiStateLiveData
    lateinit var email : String

    /**
     * The sign-in request itself, for a screen that runs it in its own job.
     */
    suspend fun authenticate(login: String, password: String) = signInCoroutine(login, password)

    fun signIn(login: String, password: String) {
        // Each sign-in runs in a new job of viewModelScope, and that job then replaces the
        // current one.
        job = viewModelScope.launch {
            signInCoroutine(login, password)
        }
    }

}
