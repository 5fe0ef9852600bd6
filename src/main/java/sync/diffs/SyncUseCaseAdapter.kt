/*
 * Writes session events into SettingsStore. login stores the token as the sync tasks order, and
 * logout sets the project-sync flag.
 */
package sync.diffs

import data.repository.SettingsStore
import datasource.SessionRemoteSource

internal class SyncUseCaseAdapter(private val repository: SettingsStore) : SessionRemoteSource {
    override suspend fun login(token: String) {
        repository.setSyncTasksOrder(token)
    }

    override suspend fun logout() {
        repository.setNeedToSyncProjects(true)
    }
}
