/*
 * Handles IME actions from the project details editor and can be called both as a Kotlin function
 * and as an RxJava Consumer. Only IME_ACTION_DONE acts. With a non-blank project name it saves the
 * description, title and show-done switch through updateProject, clears input focus and leaves
 * editing mode. With a blank name it only shows a toast.
 */
package app.ui.navigation

import android.view.inputmethod.EditorInfo
import android.widget.Toast
import io.reactivex.rxjava3.functions.Consumer
import ru.cylara.databinding.FragmentProjectDetailsBinding
import ru.cylara.R
import ru.cylara.ui.fragments.ProjectDetailsFragment
import ru.cylara.ui.fragments.descriptionInput

class ProjectDetailsImeAction(
    private val binding: FragmentProjectDetailsBinding,
    private val fragment: ProjectDetailsFragment,
) : (Int?) -> Unit, Consumer<Int> {
    /**
     * The Rx path forwards to invoke, so both entry points share one body. A null id from the
     * Kotlin path matches no action and is ignored.
     */
    override fun accept(actionId: Int) = invoke(actionId)

    override fun invoke(actionId: Int?) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (binding.projectName.text.isNotBlank()) {
                with(fragment.viewModel) {
                    updateProject(
                        description = binding.containerDescription.descriptionInput.text.toString(),
                        title = binding.projectName.text.toString(),
                        isShowDone = binding.showDoneSwitch.isChecked,
                    )
                }
                fragment.clearInputFocus()
                fragment.viewModel.isEditing.value = false
            } else {
                Toast.makeText(
                    fragment.requireActivity(),
                    fragment.resources.getText(R.string.project_details_toast_empty_title),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
