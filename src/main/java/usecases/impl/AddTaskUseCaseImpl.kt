/*
 * Creates one task record from the given fields and stores it through the entry DAO. It then hands
 * the same record to the comment source and calls login on the session source with the project
 * name, in that order. The tag, assigned id and deadline are each worked out before the record is
 * built.
 */
package usecases.impl

import app.files.StatusRepository
import app.util.AppUtils.currentMillis
import app.util.AppUtils.generateUuid
import data.model.ProjectTaskDTO
import datasource.CommentRemoteSource
import datasource.SessionRemoteSource
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import repository.EntryDao
import repository.FolderItemRepository
import usecases.AddTaskUseCase

internal class AddTaskUseCaseImpl(
    private val taskRepository: EntryDao,
    private val projectRepository: FolderItemRepository,
    private val taskCounter: StatusRepository,
    private val notifier: CommentRemoteSource,
    private val finisher: SessionRemoteSource
): AddTaskUseCase {
    override suspend fun addTask(
        title: String,
        projectName: String,
        priority: Int?,
        deadline: Long?,
        description: String?,
        notify: Boolean
    ) {
        // The tag falls back from the description to the folder found for the project, then to an
        // empty string.
        val tag = description ?: projectRepository.findFolder(projectName) ?: ""
        // fetchStatus must return a status here, because a null result throws NullPointerException
        // before anything is stored.
        val user = taskCounter.fetchStatus()!!
        val teamId = if (notify) user.userId else getTeamId(user.userId, projectName)
        var finalDeadline = deadline
        // A null deadline becomes the end of today (LocalTime.MAX in the system zone) as whole
        // seconds times 1000, so any fraction of a second is dropped. A deadline of 0 becomes
        // null, and any other value is kept.
        if (finalDeadline == 0L || finalDeadline == null) {
            // No deadline given: use the current zoned date-time in milliseconds; an explicit 0 clears it
            finalDeadline = if (finalDeadline == null)
                (ZonedDateTime.ofLocal(
                    LocalDateTime.of(LocalDate.now(), LocalTime.MAX),
                    ZoneId.systemDefault(), null
                ).toEpochSecond()).times(1000) else null
        }
        val randomUuid = generateUuid()
        val createdOn = currentMillis()
        val projectTaskDTO = ProjectTaskDTO(
            randomUuid,
            projectName,
            title,
            createdOn,
            "",
            tag, teamId, user.userId, finalDeadline, null, null,
            repeatTypeId = priority
        )
        taskRepository.storeEntity(projectTaskDTO)
        notifier.observeComments(projectTaskDTO)
        finisher.login(projectName)
    }

    /**
     * Returns the user's own id when removeFolder gives an empty list or exactly [userId], and
     * null otherwise. For example, userId 5 with [5] gives 5, and with [5, 7] gives null.
     */
    private suspend fun getTeamId(
        userId: Int,
        folderName: String
    ): Int? {
        val alertedPeeps = projectRepository.removeFolder(folderName)
        return when {
            alertedPeeps.isEmpty() -> userId // Assign current user as assigned user
            alertedPeeps.count() == 1 && alertedPeeps.first() == userId -> userId // Assign current user as assigned user
            else -> null
        }

    }
}
