package usecases.impl

import app.database2.GetProjectTaskUseCase
import app.database2.ProjectBoardRepository
import app.database2.ProjectDataSource
import app.database2.ProjectRepository2
import app.database2.ProjectRowRepository
import app.project.model.NotificationDto
import app.project.model.ProjectData
import data.model.ProjectTaskDTO
import kotlinx.coroutines.flow.Flow
import repository.FolderItemRepository
import repository.NoteRepository
import usecases.CalendarRepository

/** The notification use cases over the notifications store (NotificationsRepository). */
class GetNotificationsUseCase(private val store: NoteRepository) : ProjectRepository2 {
    override fun items(): Flow<List<NotificationDto>> = store.getNoteDao()

    /** loadTags reads the unread rows only. */
    override suspend fun getUnread(): List<NotificationDto> = store.loadTags()
}

class ChangeNotificationUseCase(private val store: NoteRepository) : ProjectBoardRepository {
    /** hasNote counts the read rows with this id. */
    override suspend fun isRead(id: String): Boolean = store.hasNote(id)

    /** getNoteById runs the mark-read update. */
    override suspend fun markNotificationRead(id: String) = store.getNoteById(id)
}

class DeleteNotificationUseCase(private val store: NoteRepository) : ProjectRowRepository {
    override suspend fun deleteNotification(id: String) = store.deleteNote(id)
}

/** A project by id (createFolder reads one project row) and a task by id. */
class GetProjectUseCase(private val projects: FolderItemRepository) : ProjectDataSource {
    override suspend fun get(projectId: String): ProjectData? = projects.createFolder(projectId)
}

class GetProjectTaskUseCaseImpl(private val tasks: CalendarRepository) : GetProjectTaskUseCase {
    override suspend fun getTask(taskId: String): ProjectTaskDTO? = tasks.getTask(taskId)
}
