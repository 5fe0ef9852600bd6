/*
 * Maps a flow of projects with tasks into a flow of project DTOs. Collecting it collects the
 * upstream through a collector that builds one ProjectDto per element and emits the whole list
 * downstream.
 */
package app.db.flow

import app.model.ProjectWithTasks
import app.project.model.ProjectDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveFullProjectFlow(
    private val upstream: Flow<List<ProjectWithTasks>>
): Flow<List<ProjectDto>> {

    override suspend fun collect(collector: FlowCollector<List<ProjectDto>>) {
        upstream.collect(FullProjectCollector(downstream = collector))
    }

    class FullProjectCollector(private val downstream: FlowCollector<List<ProjectDto>>): FlowCollector<List<ProjectWithTasks>> {

        override suspend fun emit(value: List<ProjectWithTasks>) {
            val projectsDtos: List<ProjectDto> = value.map {
                val project = it.project.project
                // A null task list becomes an empty one, and members are reduced to their user
                // ids. The !! throws if any task converts to null, which ends the collection with
                // that exception.
                ProjectDto(
                    project.projectId,
                    project.name,
                    project.description,
                    project.ownerId,
                    it.tasks.orEmpty().map { task -> task.toTaskDto()!! },
                    project.defaultView,
                    it.project.users.map { member -> member.userId },
                    project.color
                )
            }

            downstream.emit(projectsDtos)
        }
    }
}
