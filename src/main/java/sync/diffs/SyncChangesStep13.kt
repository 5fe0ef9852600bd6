/*
 * Resets every flag held by the syncer's syncFlagChecker through its clear call.
 */
package sync.diffs

internal suspend fun syncChangesStep13(
    syncer: SyncChangesUseCaseImpl
) {
    syncer.syncFlagChecker.clear()
}
