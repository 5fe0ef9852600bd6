package sync.diffs

import data.repository.CrudRepository

// Step of SyncChangesUseCaseImpl.syncChanges: removes the change with the given id.
suspend fun syncChangesContinuation(deleteSource: CrudRepository<*>, id: Long) {
    // Any exception from deleteById reaches the caller unhandled.
    deleteSource.deleteById(id)
}
