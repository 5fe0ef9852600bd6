/*
 * Wraps a flow of project status lists. On each collection, every upstream list goes through a
 * private collector that converts statuses one by one and emits a column DTO list of the same
 * length and order.
 */
package app.db.flow

import app.model.ProjectStatus
import app.ui.navigation.toProjectColumnDto
import data.model.ProjectColumnDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Представляет поток колонок проекта.
 * Преобразует каждое обновление из списка сущностей [ProjectStatus] в список DTO-объектов
 */
class ProjectColumnsFlow(
    private val upstream: Flow<List<ProjectStatus>>,
) : Flow<List<ProjectColumnDTO>> {
    override suspend fun collect(collector: FlowCollector<List<ProjectColumnDTO>>) {
        upstream.collect(ProjectColumnsFlowCollector(collector))
    }

    /**
     * Typed for nullable elements, so null statuses reach toProjectColumnDto directly; it still
     * accepts the non-null upstream lists because List is covariant.
     */
    private class ProjectColumnsFlowCollector(
        private val downstream: FlowCollector<List<ProjectColumnDTO>>,
    ) : FlowCollector<List<ProjectStatus?>> {
        override suspend fun emit(value: List<ProjectStatus?>) {
            val result = ArrayList<ProjectColumnDTO>(value.size)
            for (status in value) {
                result.add(toProjectColumnDto(status))
            }
            // Empty lists are emitted too.
            downstream.emit(result)
        }
    }
}
