/*
 * Collecting this flow collects the upstream flow through a fresh SearchTasksCollector, so each
 * list the caller receives has already been converted by toEventDtos.
 */
package app.db.flow

import app.project.model.ProjectFullInfoTaskDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchTasksFlow(
    private val upstream: Flow<List<ProjectFullInfoTaskDto>>
) : Flow<List<ProjectFullInfoTaskDto>> {
    override suspend fun collect(collector: FlowCollector<List<ProjectFullInfoTaskDto>>) {
        upstream.collect(SearchTasksCollector(collector))
    }
}
