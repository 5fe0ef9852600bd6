/*
 * Collecting this flow collects the upstream flow through a new ExpiredTasksCollector, so every
 * upstream list reaches the caller already converted by mapTasks.
 */
package app.db.flow

import data.model.ProjectTaskDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExpiredTasksFlow(
    private val upstream: Flow<List<ProjectTaskDTO>>
) : Flow<List<ProjectTaskDTO>> {
    override suspend fun collect(collector: FlowCollector<List<ProjectTaskDTO>>) {
        upstream.collect(ExpiredTasksCollector(collector))
    }
}
