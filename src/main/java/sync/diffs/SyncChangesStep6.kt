package sync.diffs

internal suspend fun syncChangesStep6(
    syncer: SyncChangesUseCaseImpl,
    delayMillis: Long
) {
    val ds = syncer.taskRepository
    // The delayMillis value is the id deleted from taskRepository.
    ds.deleteById(delayMillis)
}
