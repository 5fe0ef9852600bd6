package profile.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.request.SetPasswordRequest
import api.service.UserService
import app.ui2.BaseViewModel
import kotlinx.coroutines.CancellationException
import logging.ErrorLogger
import retrofit2.HttpException

/**
 * Change password screen: sends the old and the new password to the server.
 */
class ChangePasswordViewModel(
    private val userService: UserService,
) : BaseViewModel() {

    data class ViewState(
        val isLoading: Boolean = false,
        val isSuccess: Boolean = false,
        val isPasswordMismatch: Boolean = false,
    )

    val mutableState = MutableLiveData(ViewState())
    val state: LiveData<ViewState> = mutableState

    /**
     * The new password is sent twice (the form has already checked that both fields match). A
     * failure ends loading and is shown as an ErrorEffect.
     */
    suspend fun changePassword(email: String?, oldPassword: String, newPassword: String) {
        mutableState.value = ViewState(isLoading = true)
        try {
            val response = userService.setPassword(SetPasswordRequest(oldPassword, newPassword, newPassword))
            val body = response.body()
            if (!response.isSuccessful || body == null || !body.result) throw HttpException(response)
            mutableState.value = ViewState(isSuccess = true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorLogger.log(e)
            mutableState.value = ViewState()
            effectChannel.trySend(ErrorEffect(if (e is HttpException) "ServerException" else "NetworkException"))
        }
    }
}
