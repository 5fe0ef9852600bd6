/*
 * Shows the confirm-email field's end icon only while the given text is non-empty.
 */
package app.screens

import databinding.EmailInputBinding

class ConfirmEmailEndIconHandler(
        private val binding: EmailInputBinding
) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        binding.confirmEmailLayout.isEndIconVisible = p1.isNotEmpty();
    }
}
