/*
 * Wraps a task-list collector so that every list it receives goes through toEventDtos before it is
 * handed to the downstream collector.
 */
package app.db.flow

import app.project.model.ProjectFullInfoTaskDto
import kotlinx.coroutines.flow.FlowCollector

class ExpiredFullTasksCollector(
    private val downstream: FlowCollector<List<ProjectFullInfoTaskDto>>
) : FlowCollector<List<ProjectFullInfoTaskDto>> {
    override suspend fun emit(value: List<ProjectFullInfoTaskDto>) {
        downstream.emit(value.toEventDtos())
    }
}
