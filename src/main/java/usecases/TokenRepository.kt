package usecases

import kotlinx.coroutines.flow.Flow

/**
 * Clears the local database before a full sync (the DI names it ClearDatabaseUseCase); emits true
 * once done.
 */
interface TokenRepository {
    fun execute(): Flow<Boolean>
}
