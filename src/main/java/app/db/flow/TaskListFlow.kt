/*
 * Wraps a flow of task bundle lists and, on each collection, converts every upstream list with
 * AppUtils.toEventDtos and emits the result.
 */
package app.db.flow

import app.model.TaskBundle
import app.project.model.ProjectFullInfoTaskDto
import app.util.AppUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TaskListFlow(
    private val upstream: Flow<List<TaskBundle>>,
) : Flow<List<ProjectFullInfoTaskDto>> {
    override suspend fun collect(collector: FlowCollector<List<ProjectFullInfoTaskDto>>) {
        upstream.collect(TaskListFlowCollector(collector))
    }

    private class TaskListFlowCollector(
        private val downstream: FlowCollector<List<ProjectFullInfoTaskDto>>,
    ) : FlowCollector<List<TaskBundle>> {
        override suspend fun emit(value: List<TaskBundle>) {
            // Emits once per upstream list, including empty lists, and unlike PlannedTaskFlow
            // applies no date check.
            downstream.emit(AppUtils.toEventDtos(value))
        }
    }
}
