/*
 * Turns a flow of nullable PremiumInfo into a flow of ProjectInfo. Each collect call collects the
 * upstream flow through a fresh PremiumInfoCollector.
 */
package app.db.flow

import app.project.model.ProjectInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PremiumInfoFlow(
    private val upstream: Flow<PremiumInfo?>
) : Flow<ProjectInfo> {
    override suspend fun collect(collector: FlowCollector<ProjectInfo>) {
        upstream.collect(PremiumInfoCollector(collector))
    }
}
