/*
 * Applies MainViewModel state to MainActivity: while loading, it holds the orientation and shows a
 * progress dialog; otherwise it frees the orientation and dismisses the dialog.
 */
package app.sidebar

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import app.ui2.ProgressDialog
import ru.cylara.ui.MainActivity
import ui.viewmodels.MainViewModel

internal fun MainActivity.renderState(state: MainViewModel.State) {
    if (state.isLoading) {
        // Keeps the current orientation, treating any non-portrait value as landscape, until
        // loading ends.
        requestedOrientation = when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        }
        // Dismisses any earlier dialog before replacing the reference, so repeated loading states
        // leave only one dialog shown.
        notificationState?.dismiss()
        notificationState = ProgressDialog(this, true, EmptyActionFunction)
        notificationState?.show()
    } else {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        notificationState?.dismiss()
    }
}
