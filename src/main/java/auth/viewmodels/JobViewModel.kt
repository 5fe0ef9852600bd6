package auth.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui2.BaseViewModel
import auth.domain.AuthInteractor
import kotlinx.coroutines.Job

/**
 * The view reads state only through the read-only LiveData; mutableState is the single writable
 * source.
 */
class JobViewModel(
  private val repository: AuthInteractor
) : BaseViewModel() {

  //region Variables
  private var job: Job? = null
  // The mutable Live-Data object that holds the view model's current state
  private val mutableState: MutableLiveData<JobViewModelState> = MutableLiveData()
  //endregion

  /**
   * The immutable LiveData stream for observing state changes
   */
  val state: LiveData<JobViewModelState>
    get() = mutableState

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
