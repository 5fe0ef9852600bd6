package usecases.impl

import data.model.ProjectTaskFileDTO
import repository.EntryDao
import usecases.ItemRepository

/**
 * Адаптер для обобщённого репозитория задач.
 *
 * Передает операцию поиска реальному репозиторию.
 */
class GenericRepositoryAdapter(
    private val repository: EntryDao,
) : ItemRepository {

    /**
     * Ищет запись по идентификатору.
     */
    override suspend fun getEntry(
        entryId: String,
    ): ProjectTaskFileDTO? {
        // Forwarded unchanged; a null from the repository is returned to the caller.
        return repository.getEntry(entryId)
    }
}
