package datasource

import sync.diffs.PairedChangesFlow

interface FlowProvider {
    /**
     * A read-only property that implementers must always provide.
     */
    val syncFlow: PairedChangesFlow
}
