/*
 * Declares note operations keyed by String id: a NotificationsFlow accessor, a Flow of counts, a
 * suspending load of NotificationDto records, deletion of one note or of a list, and an existence
 * check.
 */
package repository

import app.db.flow.NotificationsFlow
import kotlinx.coroutines.flow.Flow
import app.project.model.NotificationDto

interface NoteRepository {

    suspend fun getNoteById(id: String)

    fun getNoteDao(): NotificationsFlow

    suspend fun loadTags(): List<NotificationDto>

    fun observeCount(): Flow<Int>

    suspend fun deleteNote(id: String)

    /**
     * The list's element type is a star projection, so the compiler does not check what kind of
     * elements are passed.
     */
    suspend fun deleteAll(userNotes: ArrayList<*>)

    suspend fun hasNote(noteIdName: String): Boolean
}
