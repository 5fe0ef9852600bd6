/*
 * Deletes the entry whose id is delayMillis from the syncer's changesSource.
 */
package sync.diffs

internal suspend fun syncChangesStep5(
    syncer: SyncChangesUseCaseImpl,
    delayMillis: Long
) {
    val ds = syncer.changesSource
    ds.deleteById(delayMillis)
}
