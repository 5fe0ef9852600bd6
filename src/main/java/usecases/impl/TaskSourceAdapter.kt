package usecases.impl

import data.model.ProjectTaskChecklistDTO
import repository.EntryDao
import usecases.ApiRepository

/**
 * Адаптер для источника данных задачи.
 *
 * Передает операции вставки, сохранения и поиска
 * реальному источнику данных.
 */
class TaskSourceAdapter(
    private val source: EntryDao,
) : ApiRepository {

    /**
     * Вставляет объект чеклиста напрямую.
     */
    override suspend fun insertEntity(
        entity: ProjectTaskChecklistDTO,
    ) {
        // Forwarded unchanged to source; no checks or conversion happen in this adapter.
        source.insertEntity(entity)
    }

    /**
     * Сохраняет данные чеклиста.
     */
    override suspend fun saveRecord(
        data: ProjectTaskChecklistDTO,
    ) {
        source.saveRecord(data)
    }

    /**
     * Вставляет запись чеклиста.
     */
    override suspend fun insertRecord(
        record: ProjectTaskChecklistDTO,
    ) {
        source.insertRecord(record)
    }

    /**
     * Выполняет поиск записи по имени.
     */
    override suspend fun findByName(
        fileName: String,
    ): List<ProjectTaskChecklistDTO?> {
        // Elements of the returned list may be null; they are passed through exactly as source
        // returns them.
        return source.findByName(fileName)
    }
}
