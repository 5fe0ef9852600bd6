package auth.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.AppPrefs
import app.ui2.BaseViewModel
import interactors.AuthInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import analytics.Analytics

internal class SignInViewModel(
    val authRepository: AuthInteractor,
    val signInRepository: AppPrefs,
    val analytics: Analytics
) : BaseViewModel() {

    val uiStateLiveData = MutableLiveData<SignInUiState>()
    private var job: Job = createJob()
    /**
     * Same object as uiStateLiveData.
     */
    val state: MutableLiveData<SignInUiState> = uiStateLiveData
    lateinit var email : String

    fun signIn(login: String, password: String) {
        // The current job is the parent and the new job then replaces it, so each sign-in nests
        // under the previous one.
        job = viewModelScope.launch(job) {
            signInCoroutine(login, password)
        }
    }

}
