/*
 * Disables the dialog's cancel button when invoked with Unit, for callback-style use.
 */
package app.auth.ui

import databinding.RestorePasswordDialogBinding

class ButtonDisabler(private val binding: RestorePasswordDialogBinding) :
    (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        binding.cancelButton.isEnabled = false
    }
}
