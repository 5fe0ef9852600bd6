package sync.diffs

import channel.SyncEventChannel
import solver.measure.Preferences

internal suspend fun syncChangesStep3(
    syncer: SyncChangesUseCaseImpl,
    channel: SyncEventChannel
) {
    // This step only sends the Started event to the channel.
    channel.send(Preferences.Started)
}
