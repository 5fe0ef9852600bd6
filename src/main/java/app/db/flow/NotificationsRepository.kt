/*
 * Implements NoteRepository over the notification DAO of SauDatabase, running suspend calls on
 * Dispatchers.IO and exposing observable data as flows. Notification rows become NotificationDto
 * both in loadTags and through NotificationsFlow in getNoteDao.
 */
package app.db.flow

import app.project.model.NotificationDto
import app.model.NotificationEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.NoteRepository
import ru.cylara.core.db.impl.SauDatabase

class NotificationsRepository(db: SauDatabase) : NoteRepository {
    private val dao = db.notificationDao()

    override suspend fun deleteNote(id: String) { withContext(Dispatchers.IO) { dao.deleteUser(id) } }

    /**
     * distinctUntilChanged drops a DAO emission equal to the previous one, so NotificationsFlow
     * only re-maps and re-emits lists that changed.
     */
    override fun getNoteDao() = NotificationsFlow((dao.observeUser() as Flow<List<NotificationEntity>>).distinctUntilChanged())

    override suspend fun loadTags(): List<NotificationDto> = withContext(Dispatchers.IO) { dao.getUsers().map { it as NotificationEntity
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
    override fun observeCount() = dao.observeUsers() as Flow<Int>

    override suspend fun getNoteById(id: String) { withContext(Dispatchers.IO) { dao.selectUser(id) } }

    override suspend fun deleteAll(list: ArrayList<*>) {
        withContext(Dispatchers.IO) { dao.saveUsers(ArrayList(list)) }
    }

    /**
     * True when countUser reports at least one row for id.
     */
    override suspend fun hasNote(id: String) = withContext(Dispatchers.IO) { dao.countUser(id) > 0 }
}
