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
        // The current job is the parent and the new job then replaces it, so each sign-in nests
        // under the previous one.
        job = viewModelScope.launch(job) {
            signInCoroutine(login, password)
        }
    }

}
