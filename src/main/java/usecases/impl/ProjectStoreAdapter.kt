/*
 * Adapts NoteRepository to ProjectBoardRepository, forwarding each id straight to the store's note
 * calls.
 */
package usecases.impl

import domain.ProjectBoardRepository
import repository.NoteRepository

class ProjectStoreAdapter(
    private val store: NoteRepository,
) : ProjectBoardRepository {

    override suspend fun save(id: String) {
        store.deleteNote(id)
    }

    /**
     * Answered by the store's hasNote check.
     */
    override suspend fun contains(id: String): Boolean {
        return store.hasNote(id)
    }
}
