package usecases

import entity.ChartProductivityFlowDb
import kotlinx.coroutines.flow.Flow

/** The stored notifications: all of them as they change, and one read of them. */
interface ProjectRepository2 {
    fun chartFlow(): Flow<List<ChartProductivityFlowDb>>

    suspend fun loadChart(): List<ChartProductivityFlowDb>
}
