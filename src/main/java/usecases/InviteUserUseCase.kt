package usecases

import app.project.model.UserDto
import kotlinx.coroutines.flow.Flow

/**
 * Invites a user by e-mail (inviteCode) to a project; the flow gives the user the server returns.
 */
interface InviteUserUseCase {
    fun inviteUser(inviteCode: String, folderId: String): Flow<UserDto>
}
