package app.db.flow

import app.model.User
import app.project.model.UserDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect subscribes to upstream anew and converts every list it emits into UserDto values.
 */
class UsersFlowMapper(
    private val upstream: Flow<List<User>>
) : Flow<List<UserDto>> {
    override suspend fun collect(collector: FlowCollector<List<UserDto>>) {
        upstream.collect(Collector(collector))
    }

    class Collector(
        private val downstream: FlowCollector<List<UserDto>>
    ) : FlowCollector<List<User>> {
        override suspend fun emit(value: List<User>) {
            downstream.emit(value.map { it.toDomainModel() })
        }
    }
}
