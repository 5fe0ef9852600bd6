package sync.diffs

import app.util.AppUtils
import channel.SyncEventChannel
import app.preferences.Preferences

internal suspend fun syncChangesStep14(
    syncer: SyncChangesUseCaseImpl,
    channel: SyncEventChannel
) {
    AppUtils.currentMillis()
    // A new Completed instance is created for each send.
    channel.send(Preferences.Completed())
}
