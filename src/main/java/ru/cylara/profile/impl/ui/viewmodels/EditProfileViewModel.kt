package ru.cylara.profile.impl.ui.viewmodels

import account.model.UserInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.files.ActionRepository
import app.files.StatusRepository
import app.files.TaskRepository
import app.ui2.BaseViewModel
import datasource.MergeRemoteSource
import java.io.InputStream
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.ErrorLogger
import profile.viewmodels.updateUserPhoto
import ru.cylara.R

/**
 * Edit profile screen: the user's name and photo. The photo is uploaded at once (updateUserPhoto);
 * the name and the new photo url are saved by updateUser.
 */
class EditProfileViewModel(
    val photoUrlPrefix: String,
    private val getUserInfoUseCase: StatusRepository,
    private val useCase: TaskRepository,
    val repository: ActionRepository,
    private val saveUserDataDiffUseCase: MergeRemoteSource,
) : BaseViewModel() {

    sealed class UserPhotoState {
        object Empty : UserPhotoState()
        object Loading : UserPhotoState()
        class Loaded(val uri: String) : UserPhotoState()
    }

    val userInfo = MutableLiveData<UserInfo>()
    val photoState = MutableLiveData<UserPhotoState>()
    val toastMessage = MutableLiveData<Int>()

    init {
        viewModelScope.launch {
            getUserInfoUseCase.fetchStatus()?.let { userInfo.value = it }
        }
    }

    /** Saves the user and records the change for the next sync. */
    suspend fun updateUser(user: UserInfo) {
        val old = getUserInfoUseCase.fetchStatus() ?: return
        saveUserDataDiffUseCase.mergeAccounts(old, user)
        useCase.saveTask(user)
    }

    /** Uploads the cropped photo; a failure shows a message and leaves no photo. */
    fun uploadPhoto(userId: Int, inputStream: InputStream) {
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            ErrorLogger.log(e)
            photoState.value = UserPhotoState.Empty
            toastMessage.value = R.string.error_no_internet
        }) {
            updateUserPhoto(userId, inputStream)
        }
    }
}
