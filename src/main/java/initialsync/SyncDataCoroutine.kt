package initialsync

import kotlinx.coroutines.CoroutineScope

/**
 * The initial-sync job the sync screen starts: runs the view model's sync.
 */
class SyncDataCoroutine(
    private val viewModel: InitialSyncViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.syncData()
    }
}
