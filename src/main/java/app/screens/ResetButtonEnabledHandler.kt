/*
 * Copies each received Boolean onto the enabled state of the reset button in the given email-input
 * binding.
 */
package app.screens

import databinding.EmailInputBinding

class ResetButtonEnabledHandler (
    private val binding : EmailInputBinding
) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        binding.run { resetButton.isEnabled = p1 }
    }

}
