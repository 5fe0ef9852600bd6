/*
 * Wraps a flow of full task DTO lists and passes each emitted list through toEventDtos before
 * handing it to the collector. Collectors therefore see the converted list, not the raw upstream
 * value, while the element type stays the same on both sides.
 */
package app.db.flow

import app.util.toEventDtos
import app.project.model.ProjectFullInfoTaskDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TasksFlow(
    private val upstream: Flow<List<ProjectFullInfoTaskDto>>
): Flow<List<ProjectFullInfoTaskDto>> {

    override suspend fun collect(collector: FlowCollector<List<ProjectFullInfoTaskDto>>) {
        upstream.collect(TasksCollector(downstream = collector))
    }

    class TasksCollector(private val downstream: FlowCollector<List<ProjectFullInfoTaskDto>>): FlowCollector<List<ProjectFullInfoTaskDto>> {

        override suspend fun emit(value: List<ProjectFullInfoTaskDto>) {
            downstream.emit(value.toEventDtos())
        }
    }
}
