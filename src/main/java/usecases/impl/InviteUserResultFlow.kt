/*
 * Maps each InviteResponse from the source flow to a UserDto, replacing missing values with false
 * or empty strings; photoUrl is always empty, whatever the response holds.
 */
package usecases.impl

import app.api3.InviteResponse
import app.project.model.UserDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InviteUserResultFlow(private val source: Flow<InviteResponse>) : Flow<UserDto> {
    override suspend fun collect(collector: FlowCollector<UserDto>) {
        source.collect(InviteUserResultCollector(collector))
    }

    class InviteUserResultCollector(private val downstream: FlowCollector<UserDto>) : FlowCollector<InviteResponse> {
        override suspend fun emit(value: InviteResponse) {
            // Throws IllegalArgumentException when the response has no user, which ends collection
            // of this flow.
            val userInfo = requireNotNull(value.user)
            val userDto = UserDto(
                userId = userInfo.userId,
                enabled = userInfo.enabled ?: false,
                name = userInfo.name ?: "",
                account = userInfo.account ?: "",
                email = userInfo.email ?: "",
                photoUrl = ""
            )
            downstream.emit(userDto)
        }
    }
}
