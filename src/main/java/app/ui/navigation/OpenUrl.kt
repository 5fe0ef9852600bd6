package app.ui.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.ColorRes
import app.tasks.ui.ViewFinder

/**
 * Opens the link in the browser the user has chosen (a plain ACTION_VIEW intent: the custom-tabs
 * library is not served, so options and the toolbar colour have nothing to style).
 */
fun openUrl(context: Context, options: ViewFinder, @ColorRes colorRes: Int, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}
