/*
 * Converts each nullable PremiumInfo emission with toRecord and forwards the ProjectInfo
 * downstream. Null values are not filtered here and go to toRecord as they are.
 */
package app.db.flow

import app.project.model.ProjectInfo
import kotlinx.coroutines.flow.FlowCollector

class PremiumInfoCollector(
    private val downstream: FlowCollector<ProjectInfo>
) : FlowCollector<PremiumInfo?> {
    override suspend fun emit(value: PremiumInfo?) {
        downstream.emit(value.toRecord())
    }
}
