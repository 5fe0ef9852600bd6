package usecases.impl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import repository.AccountStore
import usecases.TokenRepository

/**
 * Default implementation for database clearing.
 *
 * @property repository Account store used for local cleanup.
 */
class ClearDatabaseUseCase(
    private val repository: AccountStore,
) : TokenRepository {

    /**
     * Clears local application data from the database.
     */
    override fun execute(
        ): Flow<Boolean> = flow {
            // Runs on the IO dispatcher through flowOn; true is emitted only after clear returns.
            repository.clear()
            emit(true)
        }.flowOn(Dispatchers.IO)
}
