/*
 * Signals a finished sync by sending a new Preferences.Completed on the channel, suspending until
 * the channel accepts it.
 */
package sync.diffs

import app.util.AppUtils
import kotlinx.coroutines.channels.SendChannel
import app.preferences.Preferences

internal suspend fun syncChangesStep14(
    syncer: SyncChangesUseCaseImpl,
    channel: SendChannel<Preferences>
) {
    AppUtils.currentMillis()
    channel.send(Preferences.Completed())
}
