/*
 * Converts each upstream list of ProjectTimestamp into ProjectTimestampDto values of projectId and
 * timestamp, keeping list order and emitting once per upstream list.
 */
package app.db.flow

import app.model.ProjectTimestamp
import app.project.model.ProjectTimestampDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecentProjectFlow(
    private val upstream: Flow<List<ProjectTimestamp>>,
) : Flow<List<ProjectTimestampDto>> {
    override suspend fun collect(collector: FlowCollector<List<ProjectTimestampDto>>) {
        upstream.collect { entities -> collector.emit(
            entities.map { ProjectTimestampDto(it.projectId, it.timestamp) },
        ) }
    }
}
