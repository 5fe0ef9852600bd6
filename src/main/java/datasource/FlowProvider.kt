package datasource

import sync.diffs.PairedChangesFlow

interface FlowProvider {
    /**
     * Builds the sync flow afresh on each call.
     */
    fun getSyncFlow(): PairedChangesFlow
}
