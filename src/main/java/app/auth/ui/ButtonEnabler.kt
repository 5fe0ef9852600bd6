/*
 * Sets the dialog's main button enabled state to whatever Boolean it receives.
 */
package app.auth.ui

import databinding.RestorePasswordDialogBinding

class ButtonEnabler(private val binding: RestorePasswordDialogBinding) :
    (Boolean) -> Unit {
    override fun invoke(shouldEnable: Boolean) {
        binding.button.isEnabled = shouldEnable
    }
}
