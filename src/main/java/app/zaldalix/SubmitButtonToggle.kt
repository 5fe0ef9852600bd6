/*
 * Clears the input error and enables the submit button only when the given value is true.
 */
package app.zaldalix

import app.ui.bindings.TaskDialogBinding

class SubmitButtonToggle(
    private val binding: TaskDialogBinding
) : (Boolean?) -> Unit {

    override fun invoke(value: Boolean?) {

        binding.apply {

            inputLayout.error = null

            // A null value throws NullPointerException through the !! operator.
            submitButton.isEnabled =
                value!!
        }
    }
}
