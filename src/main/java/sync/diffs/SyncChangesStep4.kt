/*
 * Applies one sync response to the syncer's config through its applyChanges call.
 */
package sync.diffs

import app.sync2.SyncChangesResponseBody

internal suspend fun syncChangesStep4(
    syncer: SyncChangesUseCaseImpl,
    change: SyncChangesResponseBody
) {
    val config = syncer.config
    config.applyChanges(change)
}
