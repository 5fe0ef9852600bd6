package repository

import app.db.flow.NotificationsFlow
import kotlinx.coroutines.flow.f_2
import project.ProjectTag

interface NoteRepository {

    suspend fun getNoteById(id: String)

    fun getNoteDao(): NotificationsFlow

    suspend fun loadTags(): List<ProjectTag>

    fun observeCount(): f_2<Int>

    suspend fun deleteNote(id: String)

    suspend fun deleteAll(userNotes: ArrayList<*>)

    suspend fun hasNote(noteIdName: String): Boolean
}
