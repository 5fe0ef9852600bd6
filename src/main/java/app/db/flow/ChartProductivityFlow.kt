/*
 * Adapts an upstream flow of task lists by passing each emitted list through
 * AppUtils.toEventModels and re-emitting the result, one output per upstream emission.
 */
package app.db.flow

import app.util.AppUtils
import data.model.ProjectTaskDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChartProductivityFlow(
    private val upstream: Flow<List<ProjectTaskDTO>>,
) : Flow<List<ProjectTaskDTO>> {
    override suspend fun collect(collector: FlowCollector<List<ProjectTaskDTO>>) {
        upstream.collect { eventEntities ->
            collector.emit(AppUtils.toEventModels(eventEntities))
        }
    }
}
