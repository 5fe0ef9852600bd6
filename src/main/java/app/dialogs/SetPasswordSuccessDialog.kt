/*
 * Shows a modal notice that has a single close button and calls the callback when the user closes
 * it. onCreate inflates the layout, checks that the close button, description and title exist, and
 * installs the ConstraintLayout root. Back press and outside touch are disabled, so closing always
 * goes through the button and therefore always triggers the callback.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import ru.cylara.R

/**
 * Диалог успешной установки пароля
 *
 */
class SetPasswordSuccessDialog(context: Context, val callback: () -> Unit) :
    Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_set_password_succes, null, false)
        val closeButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.closeButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.closeButton))
        // The lookup results are not kept; they only make a broken layout fail at creation with
        // the missing resource name.
        ViewBindings.findChildViewById<TextView>(view, R.id.description)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.description))
        ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
        setContentView(view as ConstraintLayout)

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        closeButton.setOnClickListener {
            dismiss()
            // The callback runs after dismissal, so the dialog is already closed when the callback
            // runs.
            callback()
        }
    }
}
