/*
 * Suspends while collecting the view model's full database upload flow. Each result logs an
 * analytics event, writes its result and error text to the debug log, and hides the sync banner.
 */
package app.sidebar

import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import app.ui2.setVisible
import ru.cylara.ui.MainActivity

internal suspend fun runDbUpload(activity: MainActivity) {

    activity.mainViewModel.performDbUpload()
        .onEach {
            activity.analytics.logEvent("Full DataBase Sync", null)
        }
        .collect {
            val resultMessage = "UploadFullDB result ${it.result}"
            Timber.d(resultMessage)
            Timber.d("UploadFullDB error ${it.message}")
            activity.binding.syncBanner.setVisible(false)
        }
}
