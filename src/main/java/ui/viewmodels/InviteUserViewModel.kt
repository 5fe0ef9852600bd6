package ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.project.model.UserDto
import app.ui2.BaseViewModel
import datasource.TaskRemoteSource
import usecases.BoardRepository
import usecases.ChangeStore
import usecases.InviteUserUseCase
import kotlinx.coroutines.launch

class InviteUserViewModel(
    val invitationRepository: InviteUserUseCase,
    val contactsRepository: ChangeStore,
    val userRepository: BoardRepository,
    val useCase: TaskRemoteSource,
    val inviteSender: Analytics
) : BaseViewModel() {

    /**
     * Stays null until the load started in init completes, so readers must handle null.
     */
    private var users: List<UserDto>? = null

    internal val mutableState = MutableLiveData<InviteUserState>()
    val state: LiveData<InviteUserState> = mutableState

    init {
        viewModelScope.launch {
            users = userRepository.getUsers()
        }
    }

    /** The users known so far (empty until the load above ends). */
    val team: List<UserDto> get() = users.orEmpty()

    /** Invites the address to the project: an unknown user by the server, a known one at once. */
    fun inviteUser(email: String, projectId: String) {
        viewModelScope.launch { InviteUserCoroutine(email, this@InviteUserViewModel, projectId)() }
    }

    /**
     * Screen states for the invite flow. ErrorState keeps the throwable that caused it.
     */
    sealed class InviteUserState {
        object IdleState : InviteUserState()

        class ErrorState(val throwable: Throwable) : InviteUserState()

        object LoadingState : InviteUserState()
    }
}
