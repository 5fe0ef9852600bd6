/*
 * Confirmation dialog for deleting a task, built like the other delete dialogs but taking a plain
 * lambda as its confirm action. It inflates its layout, requires four views, runs the lambda then
 * dismisses on Delete, and only dismisses on Cancel; Back and outside taps cannot close it.
 */
package app.zaldalix

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.views.ViewBindingUtils
import com.google.android.material.button.MaterialButton
import ru.cylara.R

class ProjectTaskDeleteDialog(
    context: Context,
    private val onConfirm: () -> Unit
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_project_task_delete, null, false)

        // Binds the layout's views; the first missing one is reported by its id
        var missingId = R.id.cancelButton
        val cancelButton = ViewBindingUtils.findChildViewById<MaterialButton>(view, R.id.cancelButton)
        if (cancelButton != null) {
            missingId = R.id.deleteButton
            val deleteButton = ViewBindingUtils.findChildViewById<MaterialButton>(view, R.id.deleteButton)
            if (deleteButton != null) {
                missingId = R.id.description
                // Description and title are looked up only to confirm they exist.
                if (ViewBindingUtils.findChildViewById<TextView>(view, R.id.description) != null) {
                    missingId = R.id.title
                    if (ViewBindingUtils.findChildViewById<TextView>(view, R.id.title) != null) {
                        setContentView(view as ConstraintLayout)

                        setCanceledOnTouchOutside(false)
                        // With cancelling off, the Back key no longer dismisses the dialog.
                        setCancelable(false)

                        deleteButton.setOnClickListener {
                            onConfirm()
                            dismiss()
                        }

                        cancelButton.setOnClickListener {
                            dismiss()
                        }
                        return
                    }
                }
            }
        }
        // Reached after any failed lookup; missingId still holds the id set just before it, for
        // example description when that view is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
