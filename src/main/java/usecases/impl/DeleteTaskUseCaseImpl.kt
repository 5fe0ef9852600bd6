/*
 * For each record that deleteNamed returns, deleteEntry gets its fileId. Each record from
 * findByName goes to insertEntity. Last, insertNamed receives the task id.
 */
package usecases.impl

import repository.EntryDao
import usecases.ProjectListRepository

internal class DeleteTaskUseCaseImpl(
    private val entryDao: EntryDao
) : ProjectListRepository {
    override suspend fun markTaskDeleted(taskId: String) {
        val filesInfo = entryDao.deleteNamed(taskId)
        val filterInfo = entryDao.findByName(taskId)

        for (fileInfo in filesInfo)
            entryDao.deleteEntry(fileInfo.fileId)
        for (filter in filterInfo)
            entryDao.insertEntity(filter)

        entryDao.insertNamed(taskId)
    }
}
