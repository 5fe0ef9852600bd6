/*
 * Wraps a flow of optional task bundles so that each collection forwards every upstream value
 * through a private collector that converts it with AppUtils.toEventDto.
 */
package app.db.flow

import app.model.TaskBundle
import app.project.model.ProjectFullInfoTaskDto
import app.util.AppUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TaskInfoFlow(
    private val upstream: Flow<TaskBundle?>,
) : Flow<ProjectFullInfoTaskDto?> {
    override suspend fun collect(collector: FlowCollector<ProjectFullInfoTaskDto?>) {
        upstream.collect(TaskInfoFlowCollector(collector))
    }

    private class TaskInfoFlowCollector(
        private val downstream: FlowCollector<ProjectFullInfoTaskDto?>,
    ) : FlowCollector<TaskBundle?> {
        override suspend fun emit(value: TaskBundle?) {
            // A null bundle is emitted as null without calling the converter.
            downstream.emit(if (value != null) AppUtils.toEventDto(value) else null)
        }
    }
}
