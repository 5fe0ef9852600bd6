/*
 * Announces that a sync has started by sending Preferences.Started on the channel.
 */
package sync.diffs

import kotlinx.coroutines.channels.SendChannel
import app.preferences.Preferences

internal suspend fun syncChangesStep3(
    syncer: SyncChangesUseCaseImpl,
    channel: SendChannel<Preferences>
) {
    channel.send(Preferences.Started)
}
