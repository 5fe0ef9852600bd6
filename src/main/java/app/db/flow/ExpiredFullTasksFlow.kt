/*
 * Turns an upstream task-list flow into a converted one. Each collect call builds a new
 * ExpiredFullTasksCollector around the caller's collector, so nothing upstream runs until
 * collection starts.
 */
package app.db.flow

import app.project.model.ProjectFullInfoTaskDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExpiredFullTasksFlow(
    private val upstream: Flow<List<ProjectFullInfoTaskDto>>
) : Flow<List<ProjectFullInfoTaskDto>> {
    override suspend fun collect(collector: FlowCollector<List<ProjectFullInfoTaskDto>>) {
        upstream.collect(ExpiredFullTasksCollector(collector))
    }
}
