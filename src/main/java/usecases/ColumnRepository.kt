package usecases

import kotlinx.coroutines.flow.Flow
import tasks.Cursor2

/**
 * The productivity chart values: planned and done tasks per day (the DI names it
 * ProductivityChartValueUseCase).
 */
interface ColumnRepository {
    fun createChartFlow(position: Int): Flow<List<Cursor2>>

    fun observe(userId: Int): Flow<List<Cursor2>> = createChartFlow(userId)
}
