/*
 * Passes each emitted task list through mapTasks and forwards the result downstream, giving one
 * downstream emission per upstream list.
 */
package app.db.flow

import data.model.ProjectTaskDTO
import kotlinx.coroutines.flow.FlowCollector

class ExpiredTasksCollector(
    private val downstream: FlowCollector<List<ProjectTaskDTO>>
) : FlowCollector<List<ProjectTaskDTO>> {
    override suspend fun emit(value: List<ProjectTaskDTO>) {
        downstream.emit(value.mapTasks())
    }
}
