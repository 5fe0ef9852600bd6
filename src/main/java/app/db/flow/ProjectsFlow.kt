/*
 * Adapts a flow of project entity lists into a flow of ProjectData lists. Each upstream emission
 * is converted element by element with toProjectData and forwarded at once, with nothing buffered
 * in between.
 */
package app.db.flow

import app.model.ProjectEntity
import app.project.model.ProjectData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProjectsFlow(
    private val upstream: Flow<List<ProjectEntity>>
): Flow<List<ProjectData>> {

    override suspend fun collect(collector: FlowCollector<List<ProjectData>>) {
        upstream.collect(ProjectsCollector(downstream = collector))
    }

    class ProjectsCollector(private val downstream: FlowCollector<List<ProjectData>>): FlowCollector<List<ProjectEntity>> {

        override suspend fun emit(value: List<ProjectEntity>) {
            downstream.emit(value = value.map { it.toProjectData() })
        }
    }
}
