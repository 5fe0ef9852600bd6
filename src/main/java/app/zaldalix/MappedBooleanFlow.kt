/*
 * Each collect subscribes once to the upstream text flow and forwards one Boolean per text value,
 * in the same order.
 */
package app.zaldalix

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits true while the upstream text is not blank.
class MappedBooleanFlow(
    private val upstream: Flow<CharSequence>
) : Flow<Boolean> {

    override suspend fun collect(
        downstream: FlowCollector<Boolean>
    ) {
        upstream.collect(
            MappedBooleanCollector(downstream)
        )
    }

    /**
     * Wraps the downstream collector, and emit suspends until downstream has handled the mapped
     * value.
     */
    private class MappedBooleanCollector(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<CharSequence> {

        override suspend fun emit(
            value: CharSequence
        ) {
            downstream.emit(
                !value.isBlank()
            )
        }
    }
}
