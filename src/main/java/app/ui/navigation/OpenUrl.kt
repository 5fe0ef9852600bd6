package app.ui.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.ColorRes
import app.tasks.ui.ViewFinder
import projectscreen.WebPageOpener

/** Opens the link in a custom tab of [colorRes], in the browser the user has chosen. */
fun openUrl(context: Context, options: ViewFinder, @ColorRes colorRes: Int, url: String) {
    val tab = WebPageOpener.customTab(context, colorRes)
    if (context !is Activity) {
        tab.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    tab.launchUrl(context, Uri.parse(url))
}
