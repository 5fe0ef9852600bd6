/*
 * Suspend-function command that maps the given column DTOs to entities and inserts them all in one
 * DAO call, ignoring the scope argument.
 */
package app.db.flow

import app.ui.navigation.toEntity
import data.model.ProjectColumnDTO
import kotlinx.coroutines.CoroutineScope

class InsertProjectColumnsSuspend(
    private val database: TasksDatabaseImpl,
    private val columns: List<ProjectColumnDTO>
): suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        database.dao.insertColumns(columns = columns.map { it.toEntity() })
    }
}
