/*
 * Exposes NoteRepository chart data as ProjectRepository2: chartFlow passes on the flow from
 * getNoteDao, and loadChart returns a one-time list from loadTags.
 */
package usecases.impl

import entity.ChartProductivityFlowDb
import kotlinx.coroutines.flow.Flow
import repository.NoteRepository
import usecases.ProjectRepository2

class ProductivityChartAdapter(
    private val repository: NoteRepository
) : ProjectRepository2 {

    override fun chartFlow(): Flow<List<ChartProductivityFlowDb>> =
        repository.getNoteDao()

    override suspend fun loadChart(): List<ChartProductivityFlowDb> =
        repository.loadTags()
}
