/*
 * Calls the database DAO's deleteColumn once for each id in the list, in list order, one after
 * another.
 */
package app.db.flow

class DeleteProjectColumnsCoroutine(
    private val idEmotePublic: List<String>,
    private val tasksDatabase: TasksDatabaseImpl,
) {
    suspend operator fun invoke() {
        idEmotePublic.forEach { t ->
            tasksDatabase.dao.deleteColumn(t)
        }
    }
}
