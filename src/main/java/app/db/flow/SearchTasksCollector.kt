/*
 * Applies toEventDtos to every task list that arrives from upstream before emitting it downstream.
 * Input and output share the same element type.
 */
package app.db.flow

import app.project.model.ProjectFullInfoTaskDto
import kotlinx.coroutines.flow.FlowCollector

class SearchTasksCollector(
    private val downstream: FlowCollector<List<ProjectFullInfoTaskDto>>
) : FlowCollector<List<ProjectFullInfoTaskDto>> {
    override suspend fun emit(value: List<ProjectFullInfoTaskDto>) {
        downstream.emit(value.toEventDtos())
    }
}
