/*
 * Suspend-function command that has the task DAO mark one task as deleted by id; the scope
 * argument is not used.
 */
package app.db.flow

import kotlinx.coroutines.CoroutineScope

class MarkTaskDeletedSuspend(
    private val database: TasksDatabaseImpl,
    private val taskId: String
): suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        database.dao.markTaskDeleted(taskId = taskId)
    }
}
