package app.db.flow

import app.project.model.NotificationDto
import app.util2.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.NoteRepository
import ru.cylara.core.db.impl.SauDatabase

class NotificationsRepository(db: SauDatabase) : NoteRepository {
    private val dao = db.thirdDao

    /**
     * DAO calls run inside Dispatchers.IO so suspend callers on the main thread are not blocked.
     */
    override suspend fun deleteNote(id: String) { withContext(Dispatchers.IO) { dao.deleteUser(id) } }

    override fun getNoteDao() = NotificationsFlow(CommonUtils.distinctFlow(dao.observeUser()))

    /**
     * Arguments are positional, so their order must match NotificationDto's constructor; the
     * mapping also runs on IO.
     */
    override suspend fun loadTags(): List<NotificationDto> = withContext(Dispatchers.IO) { dao.getUsers().map {
        NotificationDto(
            it.notificationId,
            it.createDateTime,
            it.projectId,
            it.taskId,
            it.description,
            it.link,
            it.isRead
        )
    } }
    override fun observeCount() = dao.observeUsers()

    override suspend fun getNoteById(id: String) { withContext(Dispatchers.IO) { dao.selectUser(id) } }

    override suspend fun deleteAll(list: ArrayList<NotificationDto>) {
        withContext(Dispatchers.IO) { SaveNotificationsAction(this@NotificationsRepository, list).save() }
    }

    /**
     * True when at least one row has this id.
     */
    override suspend fun hasNote(id: String) = withContext(Dispatchers.IO) { dao.countUser(id) > 0 }
}
