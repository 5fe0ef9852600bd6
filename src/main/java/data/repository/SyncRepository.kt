package data.repository

import sync.commands.UserCommand

/**
 * The overrides restate the inherited signatures unchanged.
 */
interface SyncRepository : CrudRepository<UserCommand> {
    override suspend fun insert(command: UserCommand)
    override suspend fun deleteById(id: Long)
    override suspend fun getAll(): List<UserCommand>
}
