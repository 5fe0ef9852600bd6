/*
 * Deletes the entry whose id is delayMillis from the syncer's filesSource.
 */
package sync.diffs

internal suspend fun syncChangesStep7(
    syncer: SyncChangesUseCaseImpl,
    delayMillis: Long
) {
    val ds = syncer.filesSource
    ds.deleteById(delayMillis)
}
