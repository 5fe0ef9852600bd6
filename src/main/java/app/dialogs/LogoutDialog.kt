/*
 * Shows a modal logout confirmation built from an inflated layout and runs the given callback only
 * when the user confirms. onCreate inflates the layout, checks that four child views exist,
 * installs the root as content, blocks every way of cancelling except the buttons, then wires
 * them. Cancel just dismisses the dialog; logout dismisses it and then invokes the callback. The
 * dialog keeps no other state.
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
 * Диалог подтверждения выхода из аккаунта
 *
 */
class LogoutDialog(context: Context, val callback: () -> Unit) :
    Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_logout, null, false)
        val cancelButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.cancelButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cancelButton))
        // The result is discarded; the lookup only makes creation fail fast with a named
        // NullPointerException if the layout lacks this view.
        ViewBindings.findChildViewById<TextView>(view, R.id.description)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.description))
        val logoutButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.logoutButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.logoutButton))
        ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
        // The cast requires the layout root to be a ConstraintLayout, otherwise creation throws
        // ClassCastException.
        setContentView(view as ConstraintLayout)

        // Together with setCancelable(false), this leaves only the two buttons able to close the
        // dialog, so back and outside taps never dismiss it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        cancelButton.setOnClickListener {
            dismiss()
        }

        logoutButton.setOnClickListener {
            // Dismissing before the callback runs means the dialog is already gone when the
            // callback starts its work.
            dismiss()
            callback()
        }
    }
}
