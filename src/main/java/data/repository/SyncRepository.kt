package data.repository

import sync.commands.SyncCommand

/**
 * Adds upsert beside insert; the overrides restate the inherited signatures unchanged.
 */
interface SyncRepository : CrudRepository<SyncCommand> {
    suspend fun upsert(command: SyncCommand)
    override suspend fun deleteById(id: Long)
    override suspend fun getAll(): List<SyncCommand>
}
