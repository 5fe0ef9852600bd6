package app.auth.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import ru.cylara.R
import androidx.viewbinding.ViewBindings

/**
 * Class to show information dialog to user about Email confirmation success
 */
class EmailConfirmedDialog(context: Context, val onDismiss: () -> Unit) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because requesting a window feature after content is set
        // throws.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Inflated without a parent, so the root element's layout params are not applied here.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_email_confirmed, null, false)

        // Look up the required views; the id of the first missing one is reported
        var missingId = R.id.closeButton
        // Checks run in a fixed order and missingId is advanced before each one. The reported id
        // is therefore the first absent view, in order: close button, description, image, title.
        val closeButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.closeButton)
        if (closeButton != null) {
            missingId = R.id.description
            if (ViewBindings.findChildViewById<TextView>(view, R.id.description) != null) {
                missingId = R.id.image
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.image) != null) {
                    missingId = R.id.title
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                        // Set dialog content
                        setContentView(view as ConstraintLayout)

                        // Disable close on click outside
                        setCanceledOnTouchOutside(false)
                        // Disable cancelling the dialog
                        setCancelable(false)

                        // Subscribe to on dismiss events
                        setOnDismissListener(DismissCallbackListener(this))

                        // Handle close button clicks
                        closeButton.setOnClickListener { dismiss() }
                        // Reached only when all four views exist, so returning skips the failure
                        // below.
                        return
                    }
                }
            }
        }
        // Uses the resource name rather than the raw id, so the error names the view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Class to track onDismiss events
     */
    private class DismissCallbackListener(val owner: EmailConfirmedDialog) :
        DialogInterface.OnDismissListener {
        /**
         * Runs on every dismissal. Cancelling is disabled, so this comes only from explicit
         * dismiss calls.
         */
        override fun onDismiss(dialog: DialogInterface?) {
            owner.onDismiss()
        }

    }
}
