/*
 * Adapts an untyped upstream flow into a flow of ProjectTaskDTO lists. Each collect call collects
 * the upstream again through a new ListCopyCollector. That collector casts each emitted value to a
 * list, converts it with AppUtils.toEventModels and passes the result downstream.
 */
package app.db.flow

import app.util.AppUtils
import data.model.ProjectTaskDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Re-emits each upstream list converted by [AppUtils.toEventModels]. */
class ListCopyingFlow(private val upstream: Flow<Any>) : Flow<List<ProjectTaskDTO>> {

    override suspend fun collect(collector: FlowCollector<List<ProjectTaskDTO>>) {
        upstream.collect(ListCopyCollector(collector))
    }

    private class ListCopyCollector(
        private val downstream: FlowCollector<List<ProjectTaskDTO>>,
    ) : FlowCollector<Any> {

        override suspend fun emit(value: Any) {
            // A value that is not a List fails this cast with ClassCastException, which ends
            // collection.
            val items = AppUtils.toEventModels(value as List<*>)
            downstream.emit(items)
        }
    }
}
