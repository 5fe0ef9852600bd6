/*
 * Implements sendMessage by passing the message string to the note repository's getNoteById and
 * ignoring the result.
 */
package usecases.impl

import usecases.ProjectRowRepository
import repository.NoteRepository

class SendMessageUseCaseDelegate(private val repository: NoteRepository) : ProjectRowRepository {

    override suspend fun sendMessage(message: String) {
        repository.getNoteById(message)
    }
}
