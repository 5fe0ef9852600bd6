/*
 * Supplies profile screen data. The user info LiveData comes straight from the status repository,
 * while state mirrors every ProjectInfo emitted by the updates flow, collected from init for as
 * long as viewModelScope lives.
 */
package profile.viewmodels

import account.model.UserInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.files.ConfigRepository
import app.files.StatusRepository
import app.files.UpdatesRepository
import app.project.model.ProjectInfo
import app.ui2.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ProfileViewModel(
    private val getFromDatabaseUseCase: StatusRepository,
    private val flowUpdatesUseCase: UpdatesRepository,
    private val getJsonFileListUseCase: ConfigRepository,
) : BaseViewModel() {

    val profile: LiveData<UserInfo?> = getFromDatabaseUseCase.getStatusLiveData()

    private val _state = MutableLiveData<ProjectInfo>()
    val state: MutableLiveData<ProjectInfo> = _state

    init {
        // flowOn moves only the upstream flow work to IO, while onEach runs on viewModelScope's
        // main dispatcher, so the value can be set directly instead of posted.
        flowUpdatesUseCase.updatesFlow
            .flowOn(Dispatchers.IO)
            .onEach {
                _state.value = it
            }
            .launchIn(viewModelScope)
    }

}
