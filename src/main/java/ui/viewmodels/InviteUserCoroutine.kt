/*
 * Invites an email address to a project and reports progress through the view model's mutable
 * state. An address that fails the platform email pattern only resets the state to idle. If no
 * team member has that email, users emitted by the invitation flow are saved and added as project
 * members on IO. Upstream failures become an error state and are logged on Main. Otherwise the
 * existing user is added directly. Both paths log an analytics event, delete the project's task
 * through the use case, and set LoadingState.
 */
package ui.viewmodels

import android.util.Patterns
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import logging.ErrorLogger

internal class InviteUserCoroutine(private val email: String, private val viewModel: InviteUserViewModel, private val projectId: String) {


    suspend operator fun invoke() {
    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
        viewModel.mutableState.value = InviteUserViewModel.InviteUserState.IdleState
        return
    }
    val users = viewModel.team
    val user = users.firstOrNull { it.email == email }

    if (user == null) {
        //invite the user, save them, and associate with project
        val invitedUser = viewModel.invitationRepository.inviteUser(email, projectId)
        // For each emitted user, onEach runs before collect, so the user is saved and made a
        // member before the event is logged.
        invitedUser.onEach {
            viewModel.contactsRepository.saveUser(it)
            viewModel.contactsRepository.addMember(it.userId, projectId)
        }.catch {
                // handle exceptions here
                withContext(Dispatchers.Main) {
                    viewModel.mutableState.value = InviteUserViewModel.InviteUserState.ErrorState(it)
                    ErrorLogger.log(it)
                }
            }
            .flowOn(Dispatchers.IO)
            .collect {
                viewModel.inviteSender.logEvent("Invite New User", mapOf("Email" to email))
                viewModel.useCase.deleteTask(projectId)
                viewModel.mutableState.value = InviteUserViewModel.InviteUserState.LoadingState
            }

    } else {
        try {
        val userId = users.first { User -> User.email == email }.userId
        //associate user with project
        viewModel.contactsRepository.addMember(userId, projectId)
        viewModel.useCase.deleteTask(projectId)
        viewModel.inviteSender.logEvent("Invite New User", mapOf("Email" to email))
        // Errors on this path are shown as an error state and logged.
        viewModel.mutableState.value = InviteUserViewModel.InviteUserState.LoadingState
        } catch (e: Exception) {
            // Rethrows cancellation so that cancelling the coroutine is not reported as an invite
            // error.
            if (e is CancellationException) throw e
            viewModel.mutableState.value = InviteUserViewModel.InviteUserState.ErrorState(e)
            ErrorLogger.log(e)
        }
    }
}
}
