package app.db.flow

import app.model.FileAttachment
import app.ui.navigation.toTaskFileDto
import data.model.ProjectTaskFileDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.SearchSource
import ru.cylara.core.db.impl.SauDatabase

/**
 * Repository for managing Files
 * @param db SauDatabase instance
 */
class FilesRepositoryImpl(
    db: SauDatabase
) : SearchSource {
    /**
     * Taken once at construction and reused for every call.
     */
    internal val dao = db.taskFileDao()

    /**
     * Runs on Dispatchers.IO and hands the query to removeLocalUriForFile; it returns nothing.
     */
    override suspend fun search(searchQuery: String): Unit = withContext(Dispatchers.IO) {
        RemoveLocalUriForFileSuspend(this@FilesRepositoryImpl, searchQuery)(this)
    }

    /**
     * Get all Files
     * @return List of all Files
     */
    override suspend fun loadAll(): List<ProjectTaskFileDTO> = withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO; every row is converted with toTaskFileDto.
        dao.getAll().map { (it as FileAttachment).toTaskFileDto() }
    }
}
