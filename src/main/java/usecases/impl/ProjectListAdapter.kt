package usecases.impl

import data.model.ProjectColumnDTO
import kotlinx.coroutines.flow.Flow
import repository.EntryDao
import usecases.DateRepository

/**
 * Адаптер для списка колонок проектов.
 *
 * Передает операции поиска и потоковой подписки
 * реальному источнику данных.
 */
class ProjectListAdapter(
    private val source: EntryDao,
) : DateRepository {

    /**
     * Возвращает все колонки проектов.
     */
    override suspend fun getProjectColumns(
        ): List<ProjectColumnDTO> {
        // Passed straight to source, with no caching.
        return source.getAllEntries()
    }

    /**
     * Подписывается на изменения колонок проектов.
     */
    suspend fun getPreferenceDao(
        ): Flow<List<ProjectColumnDTO>> {
        // Returns the source flow as is; column lists arrive only when the caller collects it.
        return source.getPreferenceDao()
    }
}
