/*
 * Exposes a flow of ProjectEntity lists as a flow of ProjectData lists. Each collection wraps the
 * caller's collector in a new SearchProjectsCollector.
 */
package app.db.flow

import app.model.ProjectEntity
import app.project.model.ProjectData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchProjectsFlow(
    private val upstream: Flow<List<ProjectEntity>>
) : Flow<List<ProjectData>> {
    override suspend fun collect(collector: FlowCollector<List<ProjectData>>) {
        upstream.collect(SearchProjectsCollector(collector))
    }
}
