package app.ui.navigation

import android.content.Context
import androidx.annotation.ColorRes
import app.tasks.ui.ViewFinder

/** Opens the premium purchase page [url] (openUrl) in a tab coloured [colorRes]. */
fun Context.openPremiumPage(options: ViewFinder, @ColorRes colorRes: Int, url: String?) {
    // No page to open while the premium state carries no purchase link.
    openUrl(this, options, colorRes, url ?: return)
}
