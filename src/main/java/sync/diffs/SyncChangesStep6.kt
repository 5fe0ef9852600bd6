package sync.diffs

internal suspend fun syncChangesStep6(
    syncer: SyncChangesUseCaseImpl,
    delayMillis: Long
) {
    val ds = syncer.tasksSource
    // The delayMillis value is the id deleted from tasksSource.
    ds.deleteById(delayMillis)
}
