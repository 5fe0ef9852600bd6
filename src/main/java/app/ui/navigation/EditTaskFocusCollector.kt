/*
 * Suspending collector of the edit-task input focus flag. On focus loss it hands the current name
 * and description texts to updateTe, and on every call it copies the flag into isInputFocused.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.EditTaskFragment

class EditTaskFocusCollector(
    private val fragment: EditTaskFragment,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(hasFocus: Boolean) {
        // Saves the entered name and description once the input loses focus.
        if (!hasFocus) {
            fragment.viewModel.updateTe(
                name = fragment.binding.nameContainer.nameInput.text.toString(),
                desc = fragment.binding.descriptionContainer.descriptionInput.text.toString(),
            )
        }
        // Set after the save, so isInputFocused becomes false only once updateTe has returned.
        fragment.viewModel.isInputFocused.value = hasFocus
    }
}
