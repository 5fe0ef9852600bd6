package app.ui.navigation

import android.widget.EditText
import android.widget.Toast
import app.flowbinding.TextViewEditorActionEvent
import app.ui.bindings.TaskDetailBinding
import ru.cylara.R
import ru.cylara.ui.fragments.EditTaskFragment

class EditTaskTitleSaveJob(private val binding: TaskDetailBinding, private val fragment: EditTaskFragment) {

    /**
     * Saves the title and description and clears the focus of both fields,
     * or shows a toast when the title is empty.
     * @param event The editor action event that triggered the save.
     */
    suspend operator fun invoke(event: TextViewEditorActionEvent) {

        // This checks emptiness, not blankness, so a title of only spaces is saved.
        val isTitleNotEmpty = (binding.titleField.editText as EditText).text.isNotEmpty()

        when {
            isTitleNotEmpty -> {

                val title = (binding.titleField.editText as EditText).text.toString()
                val description = (binding.descriptionField.editText as EditText).text.toString()
                fragment.viewModel.updateTitleAndDescription(title, description)

                // Focus is cleared through the fragment's current binding, not the binding passed
                // in.
                val currentBinding = fragment.binding
                (currentBinding.titleField.editText as EditText).clearFocus()
                (currentBinding.descriptionField.editText as EditText).clearFocus()

                // Edit mode is left only after a successful save. An empty title keeps editing and
                // shows the toast.
                fragment.viewModel.editMode.k(false)
            }

            else -> {
                Toast.makeText(
                    fragment.V(),
                    fragment.o().getText(R.string.project_details_toast_empty_title),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
