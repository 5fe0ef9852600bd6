/*
 * Reports a failed sync: it sends a new Preferences.Failed on the channel, then records the last
 * sync as unsuccessful.
 */
package sync.diffs

import app.util.AppUtils
import kotlinx.coroutines.channels.SendChannel
import app.preferences.Preferences

internal suspend fun syncChangesStep16(
    syncer: SyncChangesUseCaseImpl,
    channel: SendChannel<Preferences>
) {
    AppUtils.currentMillis()
    channel.send(Preferences.Failed())
    // This runs only after send returns, so if send throws, the flag stays unchanged.
    syncer.userSession.setLastSyncSuccessful(false)
}
