package auth.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui2.BaseViewModel
import interactors.AuthInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The view reads state only through the read-only LiveData; mutableState is the single writable
 * source.
 */
class JobViewModel(
  internal val repository: AuthInteractor
) : BaseViewModel() {

  //region Variables
  var job: Job? = null
  // The mutable Live-Data object that holds the view model's current state
  internal val mutableState: MutableLiveData<JobViewModelState> = MutableLiveData()
  //endregion

  /**
   * The immutable LiveData stream for observing state changes
   */
  val state: LiveData<JobViewModelState>
    get() = mutableState

  /**
   * Sets the new password with the code of the e-mail link; the job is kept so the screen can
   * cancel the request.
   */
  fun resetPassword(email: String, resetGUID: String, password: String) {
    job = viewModelScope.launch { changePasswordCoroutine(email, resetGUID, password) }
  }

  //region Classes
  /**
   * The state of the job view.
   */
  data class JobViewModelState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val isFinished: Boolean = false
  )
  //endregion
}
