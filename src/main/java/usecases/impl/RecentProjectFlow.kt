/*
 * Turns a stream of project timestamp lists into a stream of resolved project lists, emitting one
 * list per upstream list.
 */
package usecases.impl

import app.project.model.ProjectData
import app.project.model.ProjectTimestampDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class RecentProjectFlow(
    private val source: Flow<List<ProjectTimestampDto>>,
    private val cacheUseCase: RecentProjectUseCaseImpl,
) : Flow<List<ProjectData>> {

    /**
     * Resolves each listed project and emits those that are found.
     */
    override suspend fun collect(collector: FlowCollector<List<ProjectData>>) {
        // Lookups that return null are dropped and order is kept. Three ids with one unknown emit
        // two projects, and an empty input emits an empty list.
        source.collect { list ->
            collector.emit(
                list
                    .mapNotNull { cacheUseCase.listener.getProject(it.projectId) }
            )
        }
    }
}
