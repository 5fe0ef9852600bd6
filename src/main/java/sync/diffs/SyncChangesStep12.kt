/*
 * Marks projects as no longer needing sync by setting the checker's flag to false.
 */
package sync.diffs

internal suspend fun syncChangesStep12(
    syncer: SyncChangesUseCaseImpl
) {
    syncer.syncFlagChecker.setNeedToSyncProjects(false)
}
