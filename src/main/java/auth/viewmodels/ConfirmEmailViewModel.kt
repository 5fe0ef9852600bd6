package auth.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import logging.ErrorLogger
import app.ui2.BaseViewModel
import interactors.AuthInteractor
import auth.errors.ConfirmationTimeoutException
import auth.errors.InvalidConfirmationCodeException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.cylara.network.api.exceptions.ApiResponseException

class ConfirmEmailViewModel(
  private val repository: AuthInteractor
) : BaseViewModel() {

  //region Variables
  // The mutable Live-Data object that holds the view model's current state
  private val mutableState: MutableLiveData<ConfirmEmailState> = MutableLiveData()
  //endregion

  /**
   * The immutable LiveData stream for observing state changes
   */
  val state: LiveData<ConfirmEmailState>
    get() = mutableState

  //region Functions
  /**
   * Подтверждение email
   *
   * @param email email
   * @param code код
   */
  fun confirmEmail(email: String, code: String) {
    // The request runs in viewModelScope, so it is cancelled when the view model is cleared.
    viewModelScope.launch {
      repository
        .confirmEmail(email, code)
        .onStart {
          // The loading state is posted each time the flow starts, before the request runs.
          mutableState.value = ConfirmEmailState(isLoading = true)
        }
        .catch { throwable ->
          ErrorLogger.log(throwable)

          // Every error is logged before mapping. An ApiResponseException whose code matches
          // neither code below is handed to the view unchanged.
          when (throwable) {
            is ApiResponseException -> when (throwable.statusCode) {
              2005 -> {
                // Each state replaces the previous one whole, so isLoading falls back to false
                // with the error.
                mutableState.value = ConfirmEmailState(
                  error = ConfirmationTimeoutException(throwable.localizedMessage)
                )
              }

              // Code 2003 maps to InvalidConfirmationCodeException with the server message kept.
              2003 -> {
                mutableState.value = ConfirmEmailState(
                  error = InvalidConfirmationCodeException(throwable.localizedMessage)
                )
              }
              else -> mutableState.value = ConfirmEmailState(error = throwable)
            }

            else -> {
              // Any other throwable is handed to the view unchanged.
              mutableState.value = ConfirmEmailState(error = throwable)
            }
          }
        }
        .collect {
          // Email подтвержден
          mutableState.value = ConfirmEmailState(isFinished = true)
        }
    }
  }
  //endregion

  //region Classes
  /**
   * The state of the confirm email view.
   */
  data class ConfirmEmailState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val isFinished: Boolean = false
  )
  //endregion
}
