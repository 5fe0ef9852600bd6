package sync.diffs

import app.sync2.SyncChangesResponseBody
import kotlinx.coroutines.flow.FlowCollector

// The steps SyncChangesUseCaseImpl.getSyncFlow chains; each runs one SyncChangesStep body.

/** Builds the payload from the change log and posts it; emits the server's answer. */
class SyncRequestBlock(private val syncer: SyncChangesUseCaseImpl) : suspend (FlowCollector<SyncChangesResponseBody>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<SyncChangesResponseBody>) {
        syncChangesStep1(syncer, syncer.contextProvider, collector)
    }
}

/** Sends Started before the request is made. */
class SyncStartStep(private val syncer: SyncChangesUseCaseImpl) : suspend (FlowCollector<SyncChangesResponseBody>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<SyncChangesResponseBody>) = syncChangesStep3(syncer, syncer.userState)
}

/** Applies the server's changes to the local database. */
class SyncResponseStep(private val syncer: SyncChangesUseCaseImpl) : suspend (SyncChangesResponseBody) -> Unit {
    override suspend fun invoke(response: SyncChangesResponseBody) = syncChangesStep4(syncer, response)
}

/** Deletes the user diffs written before the sync started. */
class ClearUserDiffsStep(private val syncer: SyncChangesUseCaseImpl, private val startedAt: Long) : suspend (SyncChangesResponseBody) -> Unit {
    override suspend fun invoke(response: SyncChangesResponseBody) = syncChangesStep5(syncer, startedAt)
}

/** Deletes the project diffs written before the sync started. */
class ClearProjectDiffsStep(private val syncer: SyncChangesUseCaseImpl, private val startedAt: Long) : suspend (SyncChangesResponseBody) -> Unit {
    override suspend fun invoke(response: SyncChangesResponseBody) = syncChangesStep6(syncer, startedAt)
}

/** Deletes the task diffs written before the sync started. */
class ClearTaskDiffsStep(private val syncer: SyncChangesUseCaseImpl, private val startedAt: Long) : suspend (SyncChangesResponseBody) -> Unit {
    override suspend fun invoke(response: SyncChangesResponseBody) = syncChangesStep7(syncer, startedAt)
}

/** Deletes the column (project status) diffs written before the sync started. */
class ClearProjectStatusDiffsStep(private val syncer: SyncChangesUseCaseImpl, private val startedAt: Long) : suspend (SyncChangesResponseBody) -> Unit {
    override suspend fun invoke(response: SyncChangesResponseBody) = syncChangesStep8(syncer, startedAt)
}

/** Deletes the file diffs written before the sync started. */
class ClearFileDiffsStep(private val syncer: SyncChangesUseCaseImpl, private val startedAt: Long) : suspend (SyncChangesResponseBody) -> Unit {
    override suspend fun invoke(response: SyncChangesResponseBody) = syncChangesStep10(syncer, startedAt)
}

/** Deletes the checklist diffs written before the sync started. */
class ClearChecklistDiffsStep(private val syncer: SyncChangesUseCaseImpl, private val startedAt: Long) : suspend (SyncChangesResponseBody) -> Unit {
    override suspend fun invoke(response: SyncChangesResponseBody) = syncChangesStep11(syncer, startedAt)
}

/** Deletes the notification commands written before the sync started. */
class ClearNotificationDiffsStep(private val syncer: SyncChangesUseCaseImpl, private val startedAt: Long) : suspend (SyncChangesResponseBody) -> Unit {
    override suspend fun invoke(response: SyncChangesResponseBody) = syncChangesContinuation(syncer.deleteSource, startedAt)
}

/** Resets the "projects order changed" flag. */
class ClearProjectsOrderStep(private val syncer: SyncChangesUseCaseImpl) : suspend (SyncChangesResponseBody) -> Unit {
    override suspend fun invoke(response: SyncChangesResponseBody) = syncChangesStep12(syncer)
}

/** Forgets the projects whose task order changed. */
class ClearTasksOrderStep(private val syncer: SyncChangesUseCaseImpl) : suspend (SyncChangesResponseBody) -> Unit {
    override suspend fun invoke(response: SyncChangesResponseBody) = syncChangesStep13(syncer)
}

/** Stores the time of this sync. */
class SaveSyncTimeStep(private val syncer: SyncChangesUseCaseImpl) : suspend (SyncChangesResponseBody) -> Unit {
    override suspend fun invoke(response: SyncChangesResponseBody) = syncChangesStep15(syncer)
}

/** Sends Completed. */
class ApplyChangesStep(private val syncer: SyncChangesUseCaseImpl) : suspend (SyncChangesResponseBody) -> Unit {
    override suspend fun invoke(response: SyncChangesResponseBody) = syncChangesStep14(syncer, syncer.userState)
}

/** Sends Failed when any step throws. */
class SyncErrorHandler(private val syncer: SyncChangesUseCaseImpl) : suspend (FlowCollector<SyncChangesResponseBody>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<SyncChangesResponseBody>, error: Throwable) = syncChangesStep16(syncer, syncer.userState)
}
