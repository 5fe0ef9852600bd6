/*
 * Shows, switches or hides the offline banner on the project screen. It checks the live network
 * first: with no network, the banner says the user is offline and its refresh does nothing. With a
 * network, the hasNetwork flag given at construction decides between a sync-error banner whose
 * refresh calls sync and animating the banner and its spacer away.
 */
package app.ui.navigation

import android.view.View
import app.deeplink.hasActiveNetwork
import app.livedata.ViewAnimations
import ru.cylara.R
import ru.cylara.ui.fragments.ProjectFragment

class OfflineNotificationToggle(
    val fragment: ProjectFragment,
    val hasNetwork: Boolean,
) {
    fun toggle() {
        // The live check and the stored hasNetwork flag are separate; the flag is read only once
        // the live check reports a network.
        val online = fragment.hasActiveNetwork()

        if (!online) {
            ViewAnimations.animateIn(fragment.offlineView) {
                // Skips all view updates if the fragment has no view by the time the animation
                // callback runs.
                if (fragment.view == null) return@animateIn
                fragment.offlineViewSpacer.visibility = View.VISIBLE
                fragment.offlineView.apply {
                    setRefreshCallback(NoOpAction)
                    setErrorName(R.string.you_are_offline)
                    setErrorTextColor(R.color.text_primary_inverted)
                    setLastSyncTime(fragment.viewModel.syncInfo.lastSyncTime)
                    visibility = View.VISIBLE
                }
            }
            return
        }

        // For example, being online with hasNetwork true shows the sync error, while being online
        // with hasNetwork false hides the banner.
        if (hasNetwork) {
            ViewAnimations.animateIn(fragment.offlineView) {
                if (fragment.view == null) return@animateIn
                fragment.offlineViewSpacer.visibility = View.VISIBLE
                fragment.offlineView.apply {
                    setRefreshCallback { fragment.sync() }
                    setErrorName(R.string.sync_error)
                    setErrorTextColor(R.color.colorError)
                    setLastSyncTime(fragment.viewModel.syncInfo.lastSyncTime)
                    visibility = View.VISIBLE
                }
            }
        } else {
            ViewAnimations.animateOut(fragment.offlineView) {
                if (fragment.view == null) return@animateOut
                // GONE rather than INVISIBLE, so the banner and spacer stop taking layout space.
                fragment.offlineView.visibility = View.GONE
                fragment.offlineViewSpacer.visibility = View.GONE
            }
        }
    }
}
