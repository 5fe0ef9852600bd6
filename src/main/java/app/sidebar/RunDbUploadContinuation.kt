package app.sidebar

import kotlinx.coroutines.flow.onEach
import app.ui2.setVisible
import ru.cylara.ui.MainActivity

private suspend fun runDbUpload(activity: MainActivity) {

    activity.mainViewModel.performDbUpload()
        .onEach {
            // The analytics event is sent for each emitted item before collect handles it.
            activity.analytics.a("Full DataBase Sync", null)
        }
        .collect {
            val resultMessage = "UploadFullDB result ${it.result}"
            ij.a_2.b.a(resultMessage)
            // Each item logs both the result and the error message, then hides the sync banner.
            ij.a_2.a("UploadFullDB error ${it.message}")
            activity.binding.syncBanner.setVisible(false)
        }
}
