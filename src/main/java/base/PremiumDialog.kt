package base

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * The blocking progress dialog the project screen shows while a request runs; [onDismiss] runs
 * when it closes. [style] is the caller's dialog kind and changes nothing here.
 */
class PremiumDialog(context: Context, private val onDismiss: () -> Unit, @Suppress("UNUSED_PARAMETER") style: Int) :
    Dialog(context) {

    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
        setOnDismissListener { onDismiss() }
    }
}
