/*
 * Adapts EntryDao to ColumnRepository: both observe methods pass position and size straight to DAO
 * flows, and createChartFlow charts one section's tasks.
 */
package usecases.impl

import app.project.model.ProjectFullInfoTaskDto
import org.threeten.bp.LocalDate
import app.ui.navigation.toProjectTaskDto
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow
import repository.EntryDao
import usecases.ColumnRepository

class ProductivityChartRepositoryAdapter(
    private val repository: EntryDao
) : ColumnRepository {

    override fun observeDayValues(position: Int, size: Long): Flow<List<ProjectFullInfoTaskDto?>> =
        repository.getTimedDao(position, size)

    override fun observeValues(position: Int, size: Long): Flow<List<ProjectFullInfoTaskDto?>> =
        repository.getTimedItem(position, size)

    override fun createChartFlow(position: Int): ProductivityChartFlow {
        // The range is fixed when createChartFlow runs, from 12 days back to 2 ahead inclusive;
        // today at epoch day 20000 gives 19988..20002, 15 entries per emission.
        val startDay = LocalDate.now().plusDays(-12L).toEpochDay()
        val endDay = LocalDate.now().plusDays(2L).toEpochDay()

        return ProductivityChartFlow(
            source = repository.getSectionDao(position).map { tasks -> tasks.map { it.toProjectTaskDto() } },
            startDay = startDay,
            endDay = endDay
        )
    }
}
