/*
 * Deletes the entry whose id is delayMillis from the syncer's updateSource.
 */
package sync.diffs

internal suspend fun syncChangesStep10(
    syncer: SyncChangesUseCaseImpl,
    delayMillis: Long
) {
    val ds = syncer.updateSource
    ds.deleteById(delayMillis)
}
