package sync.diffs

import app.util.AppUtils
import app.util.AppPreferences

internal fun syncChangesStep15(
    syncer: SyncChangesUseCaseImpl
) {
    val prefs: AppPreferences = syncer.userSession
    // Store the sync time slightly in the past
    prefs.setLastSync(AppUtils.currentMillis() - 100)
    prefs.setFlag(true)
}
