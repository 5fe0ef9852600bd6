/*
 * Deletes the entry whose id is delayMillis from the syncer's projectStatusSource.
 */
package sync.diffs

internal suspend fun syncChangesStep8(
    syncer: SyncChangesUseCaseImpl,
    delayMillis: Long
) {
    val ds = syncer.projectStatusSource
    ds.deleteById(delayMillis)
}
