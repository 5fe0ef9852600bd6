/*
 * Deletes the entry whose id is delayMillis from the syncer's projectsSource.
 */
package sync.diffs

internal suspend fun syncChangesStep11(
    syncer: SyncChangesUseCaseImpl,
    delayMillis: Long
) {
    val ds = syncer.projectsSource
    ds.deleteById(delayMillis)
}
