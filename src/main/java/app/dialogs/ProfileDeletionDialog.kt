/*
 * Shows a modal account deletion confirmation and runs the callback only when deletion is
 * confirmed. onCreate inflates the layout, verifies that the cancel, delete, description and title
 * views exist, and sets the ConstraintLayout root as content. It then disables cancelling by back
 * press and outside touch, so the dialog closes only through a button. Delete dismisses and then
 * calls back; cancel only dismisses.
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
 * Диалог подтверждения удаления аккаунта
 *
 */
class ProfileDeletionDialog(context: Context, val callback: () -> Unit) :
    Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_profile_deletion, null, false)
        val cancelButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.cancelButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cancelButton))
        val deleteButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.deleteButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.deleteButton))
        // The description and title lookups keep nothing; they only throw a NullPointerException
        // naming the missing ID when the inflated layout lacks that view.
        ViewBindings.findChildViewById<TextView>(view, R.id.description)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.description))
        ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
        // If the layout root is not a ConstraintLayout, this cast throws ClassCastException before
        // any listener is set.
        setContentView(view as ConstraintLayout)

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        deleteButton.setOnClickListener {
            // Dismissal happens first, so the callback always runs with the dialog already closed,
            // and it runs once per tap on delete.
            dismiss()
            callback()
        }

        cancelButton.setOnClickListener {
            dismiss()
        }
    }
}
