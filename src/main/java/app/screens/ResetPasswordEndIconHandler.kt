/*
 * Shows the email field's end icon in the given binding only while the received text is non-empty.
 */
package app.screens

import databinding.EmailInputBinding

class ResetPasswordEndIconHandler(
        private val binding: EmailInputBinding
) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        binding.emailLayout.isEndIconVisible = p1.isNotEmpty();
    }
}
