/*
 * Adapts a flow of raw values into a flow of nullable ProjectSummary values. ProjectCollector
 * casts each value to a nullable ProjectEntity2 and maps it with toProjectSummary before emitting
 * it downstream.
 */
package app.db.flow

import app.project.model.ProjectSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.model.ProjectEntity2
import mapper.toProjectSummary

class ProjectFlow(private val upstream: Flow<Any?>) : Flow<ProjectSummary?> {

    override suspend fun collect(collector: FlowCollector<ProjectSummary?>) {
        upstream.collect(ProjectCollector(collector))
    }

    private class ProjectCollector(private val downstream: FlowCollector<ProjectSummary?>) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // A non-null value that is not a ProjectEntity2 fails the cast with ClassCastException
            // and ends collection.
            downstream.emit((value as ProjectEntity2?).toProjectSummary())
        }
    }
}
