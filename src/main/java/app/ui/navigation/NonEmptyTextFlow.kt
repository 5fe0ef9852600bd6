package app.ui.navigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each text of the upstream flow to whether it is non-empty.
class NonEmptyTextFlow(private val upstream: Flow<CharSequence>) : Flow<Boolean> {
    /**
     * Cold flow: every collect subscribes to upstream again and emits once per text, repeats
     * included.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(object : FlowCollector<CharSequence> {
            override suspend fun emit(value: CharSequence) {
                collector.emit(value.isNotEmpty())
            }
        })
    }
}
