package app.ui.navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.core.content.ContextCompat
import app.tasks.ui.ViewFinder
import com.google.android.material.snackbar.Snackbar

/**
 * Shows [message] in a snackbar tinted with the colour [colourIdField], in the content view of the
 * activity this context belongs to (found through [snackbarViewFinder]); without an activity
 * nothing is shown.
 */
fun Context.showSnackbar(colourIdField: Int, message: String, snackbarViewFinder: ViewFinder) {
    var context: Context? = this
    while (context is ContextWrapper && context !is Activity) context = context.baseContext
    val content = (context as? Activity)?.window?.decorView ?: return
    val host = snackbarViewFinder.find(content, android.R.id.content) ?: return
    Snackbar.make(host, message, Snackbar.LENGTH_LONG)
        .setBackgroundTint(ContextCompat.getColor(this, colourIdField))
        .show()
}
