/*
 * Builds an invite request and returns a cold flow that calls the invite API only when it is
 * collected. That flow is wrapped in InviteUserMappedFlow and InviteUserResultFlow and moved to
 * the IO dispatcher.
 */
package usecases.impl

import api.Api2
import app.project.model.UserDto
import app.data.ApiDependencies
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import request.InviteRequest
import usecases.InviteUserUseCase

class InviteUserUseCaseImpl(
    private val inviteRepository: Api2,
    val userSession: ApiDependencies
) : InviteUserUseCase {

    override fun inviteUser(
        inviteCode: String,
        folderId: String
    ): Flow<UserDto> {
        val inviteRequest = InviteRequest(inviteCode,folderId)
        // Each collection sends a new request.
        val source = flow {
            emit(inviteRepository.inviteUser(inviteRequest))
        }
        return InviteUserResultFlow(InviteUserMappedFlow(source, this))
            .flowOn(Dispatchers.IO)
    }

}
