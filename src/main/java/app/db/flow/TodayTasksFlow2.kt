/*
 * Adapts an upstream flow of CharSequence lists into task DTO lists: each emission becomes event
 * models, is filtered for visibility, then is re-emitted.
 */
package app.db.flow

import app.util.AppUtils
import data.model.ProjectTaskDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TodayTasksFlow2(private val upstream: Flow<List<CharSequence>>) : Flow<List<ProjectTaskDTO>> {
    override suspend fun collect(collector: FlowCollector<List<ProjectTaskDTO>>) {
        upstream.collect { entities ->
            collector.emit(AppUtils.filterVisibleEvents(AppUtils.toEventModels(entities)))
        }
    }
}
