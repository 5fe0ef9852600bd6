/*
 * Stores a ProjectTaskFileDTO by passing it to EntryDao.updateRecord, as ViewRepository requires.
 */
package usecases.impl

import data.model.ProjectTaskFileDTO
import repository.EntryDao
import usecases.ViewRepository

class RecordStoreAdapter(
    private val repository: EntryDao
) : ViewRepository {
    override suspend fun storeRecord(record: ProjectTaskFileDTO) {
        repository.updateRecord(record)
    }
}
