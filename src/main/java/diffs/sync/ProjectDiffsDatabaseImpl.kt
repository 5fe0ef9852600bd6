package diffs.sync

import data.repository.ContactRepository
import diffs.data.ProjectDataDiff
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cylara.core.db.impl.SauDiffsDatabase
import sync.commands.DiffType
import sync.commands.TaskCommand

class ProjectDiffsDatabaseImpl(
    database: SauDiffsDatabase
) : ContactRepository {

    private val projectDao = database.getFifthDiffDao()

    /**
     * Only uuid and projectId are uppercased before storing; taskId and the other fields are kept
     * exactly as given.
     */
    override suspend fun saveDiff(command: TaskCommand): Unit = withContext(Dispatchers.IO) {
        projectDao.dispatch(
            diff = ProjectDataDiff(
                uuid = command.uuid.uppercase(),
                timestamp = command.timestamp,
                action = command.action.name,
                projectId = command.projectId.uppercase(),
                taskId = command.taskId,
                name = command.name,
                position = command.position,
                content = command.content,
                isDone = command.isDone,
                isArchived = command.isArchived,
                isPinned = command.isPinned,
                dueDate = command.dueDate
            )
        )
    }

    /**
     * Ids come back in the uppercase form written by saveDiff; DiffType.valueOf throws
     * IllegalArgumentException if a stored action names no constant.
     */
    override suspend fun getDiffs(): List<TaskCommand> = withContext(Dispatchers.IO) {
        projectDao.getItems().map {
            TaskCommand(
                uuid = it.uuid,
                timestamp = it.timestamp,
                action = DiffType.valueOf(it.action),
                projectId = it.projectId,
                taskId = it.taskId,
                name = it.name,
                position = it.position,
                content = it.content,
                isDone = it.isDone,
                isArchived = it.isArchived,
                isPinned = it.isPinned,
                dueDate = it.dueDate
            )
        }
    }

    /**
     * Runs on the IO dispatcher like the other DAO calls here, so callers need not switch threads
     * themselves.
     */
    override suspend fun deleteSyncedDiffs(id: Long): Unit = withContext(Dispatchers.IO) {
        projectDao.onDelay(id)
    }
}
