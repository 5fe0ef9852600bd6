/*
 * Turns the list-emitting VersionInfoFlowMapper into a Flow of single VersionInfo values. collect
 * wraps the downstream collector, so each upstream list arrives there as its first element, one
 * emission per list.
 */
package usecases.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.VersionInfo

internal class GetVersionInfoFlow(
    private val upstreamFlow: VersionInfoFlowMapper
): Flow<VersionInfo> {
    // Emits only the first element of each upstream list.
    class GetVersionInfoFlowCollector(
        private val flowCollector: FlowCollector<VersionInfo>
    ): FlowCollector<List<VersionInfo>> {
        override suspend fun emit(value: List<VersionInfo>) {
            // first() throws NoSuchElementException on an empty list, which ends collection with
            // that error.
            flowCollector.emit(
                value.first()
            )
        }
    }

    override suspend fun collect(collector: FlowCollector<VersionInfo>) {
        upstreamFlow.collect(
            GetVersionInfoFlowCollector(collector)
        )
    }
}
