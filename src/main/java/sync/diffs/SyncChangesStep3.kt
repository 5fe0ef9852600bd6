package sync.diffs

import channel.SyncEventChannel
import app.preferences.Preferences

internal suspend fun syncChangesStep3(
    syncer: SyncChangesUseCaseImpl,
    channel: SyncEventChannel
) {
    // This step only sends the Started event to the channel.
    channel.send(Preferences.Started)
}
