/*
 * Drives the password-restore screen: restorePassword collects the interactor's flow in
 * viewModelScope and maps each outcome (success, negative result or failure) to one
 * ResetPasswordState that observers read through state.
 */
package auth.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui2.BaseViewModel
import interactors.AuthInteractor
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import retrofit2.HttpException
import ru.cylara.network.api.exceptions.ApiResponseException

class ResetPasswordViewModel(
  private val repository: AuthInteractor
) : BaseViewModel() {

  //region Variables
  // The mutable Live-Data object that holds the view model's current state
  private val mutableState: MutableLiveData<ResetPasswordState> = MutableLiveData()
  //endregion

  /**
   * The immutable LiveData stream for observing state changes
   */
  val state: LiveData<ResetPasswordState>
    get() = mutableState

  //region Functions
  /**
   * Восстановление пароля
   *
   * @param email адрес эл. почты
   */
  fun restorePassword(email: String) {
    viewModelScope.launch {
      // catch only sees upstream failures, so an exception thrown inside the collect block below
      // would not become a state.
      repository
        .restorePassword(email)
        .catch { throwable ->
          if (throwable is ApiResponseException) {
            // Only status code 5004 leads to InvalidEmailState; any other API error shows its own
            // message, or an empty string if it has none.
            if (throwable.statusCode == 5004) {
              mutableState.value = ResetPasswordState.InvalidEmailState(throwable.localizedMessage ?: "")
            } else {
              mutableState.value = ResetPasswordState.ErrorMessageState(throwable.localizedMessage ?: "")
            }
          } else if (throwable is HttpException) {
            // Non-API HTTP errors show the fixed label ServerException; every other throwable
            // falls through to NetworkException.
            val message = "ServerException"
            mutableState.value = ResetPasswordState.ErrorMessageState(message)
          } else {
            val message = "NetworkException"
            mutableState.value = ResetPasswordState.ErrorMessageState(message)
          }
        }
        .collect { response ->
          if (response.isResult) {
            mutableState.value = ResetPasswordState.SuccessState
          } else {
            // A response whose isResult is false still arrives as an error state, using its
            // localized message or an empty string.
            val error = response.localizedMessage ?: ""
            mutableState.value = ResetPasswordState.ErrorMessageState(error)
          }
        }
    }
  }
  //endregion

  //region Classes
  /**
   * The state of the reset password view.
   */
  sealed class ResetPasswordState {

    /**
     * SuccessState carries no data, so a single object instance serves every success.
     */
    object SuccessState : ResetPasswordState()

    class InvalidEmailState internal constructor(
      val message: String
    ) : ResetPasswordState()

    class ErrorMessageState internal constructor(
      val message: String
    ) : ResetPasswordState()
  }
  //endregion
}
