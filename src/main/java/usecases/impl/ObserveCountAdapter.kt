/*
 * Exposes the NoteRepository count stream as the TemplateRepository count, passing the Flow
 * through without transformation.
 */
package usecases.impl

import domain.TemplateRepository
import kotlinx.coroutines.flow.Flow
import repository.NoteRepository

class ObserveCountAdapter(
    private val store: NoteRepository,
) : TemplateRepository {
    override fun observeCount(): Flow<Int> {
        return store.observeCount()
    }
}
