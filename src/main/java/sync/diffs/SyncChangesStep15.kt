package sync.diffs

import app.util.AppUtils
import app.preferences.AppPreferences

internal fun syncChangesStep15(
    syncer: SyncChangesUseCaseImpl
) {
    val prefs: AppPreferences = syncer.userSession
    // Store the sync time slightly in the past
    prefs.lastSyncTime = AppUtils.currentMillis() - 100
    prefs.setLastSyncSuccessful(true)
}
