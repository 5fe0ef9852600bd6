/*
 * Stores project column commands as diffs, first merging each new command with a pending diff for
 * the same column. insert reads the pending diffs through getAll, works out the action and fields,
 * then dispatches the result with uuid, column id and project id uppercased. getAll maps rows back
 * using DiffType.valueOf, and deleteById passes a numeric row id to the dao.
 */
package diffs.sync

import app.util.AppUtils
import data.repository.FileRepository
import diffs.ProjectStatusDiff
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cylara.core.db.impl.SauDiffsDatabase
import sync.commands.DiffType
import sync.commands.ProjectColumnCommand

class ProjectStatusDiffsDatabaseImpl(
    database: SauDiffsDatabase
) : FileRepository {

    private val projectStatusDao = database.getFourthDiffDao()

    override suspend fun insert(command: ProjectColumnCommand): Unit = withContext(Dispatchers.IO) {
        // A pending diff for the same column is merged into a single diff
        val existing = getAll().find { it.projectColumnId == command.projectColumnId }
        val resolvedCommand = if (existing != null) {
            // The merged diff gets a fresh uuid and the current time; a delete stays DELETE,
            // a pending insert stays INSERT, otherwise UPDATE; projectId comes from the pending diff.
            ProjectColumnCommand(
                uuid = AppUtils.generateUuid(),
                timestamp = AppUtils.currentMillis(),
                action = when {
                    command.action == DiffType.DELETE -> DiffType.DELETE
                    existing.action == DiffType.INSERT -> DiffType.INSERT
                    else -> DiffType.UPDATE
                },
                projectColumnId = existing.projectColumnId,
                projectId = existing.projectId,
                name = command.name ?: existing.name,
                sortIndex = command.sortIndex ?: existing.sortIndex
            )
        } else {
            // With no pending diff, the command keeps its own uuid, timestamp and action, and only
            // the uppercasing below changes it.
            command
        }

        projectStatusDao.dispatch(
            diff = ProjectStatusDiff(
                uuid = resolvedCommand.uuid.uppercase(),
                timestamp = resolvedCommand.timestamp,
                action = resolvedCommand.action.name,
                id = resolvedCommand.projectColumnId.uppercase(),
                projectId = resolvedCommand.projectId.uppercase(),
                name = resolvedCommand.name,
                sortIndex = resolvedCommand.sortIndex
            )
        )
    }

    override suspend fun getAll(): List<ProjectColumnCommand> = withContext(Dispatchers.IO) {
        projectStatusDao.getItems().map {
            ProjectColumnCommand(
                uuid = it.uuid,
                timestamp = it.timestamp,
                action = DiffType.valueOf(it.action),
                projectColumnId = it.id,
                projectId = it.projectId,
                name = it.name,
                sortIndex = it.sortIndex
            )
        }
    }

    override suspend fun deleteById(id: Long): Unit = withContext(Dispatchers.IO) {
        projectStatusDao.onDelay(id)
    }
}
