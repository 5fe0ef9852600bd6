/*
 * Maps each emitted list of ProjectEntity rows element by element with toEntity and forwards the
 * resulting ProjectData list downstream, keeping both order and size.
 */
package app.db.flow

import app.model.ProjectEntity
import app.project.model.ProjectData
import kotlinx.coroutines.flow.FlowCollector

class SearchProjectsCollector(
    private val downstream: FlowCollector<List<ProjectData>>
) : FlowCollector<List<ProjectEntity>> {
    override suspend fun emit(value: List<ProjectEntity>) {
        val entities = value.map { entity -> entity.toEntity() }
        downstream.emit(entities)
    }
}
