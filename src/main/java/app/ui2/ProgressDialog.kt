/*
 * Shows a bare spinner in a dialog with no title bar and a transparent window, and the constructor
 * decides whether the user can close it by back press.
 */
package app.ui2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.ProgressBar

/**
 * A spinner over the screen while work runs. onCancel runs when the dialog goes away.
 */
class ProgressDialog(
    context: Context, cancelable: Boolean = true, @JvmField val onCancel: () -> Unit = {},
) : Dialog(context) {

    init {
        setCancelable(cancelable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before setContentView, since the window rejects feature requests once content
        // is set.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The transparent background leaves only the spinner drawn over the screen.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(ProgressBar(context))
        setOnDismissListener(DialogDismissListener(this))
    }
}
