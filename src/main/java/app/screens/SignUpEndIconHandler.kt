/*
 * Shows the password field's end icon only while the received text is non-empty.
 */
package app.screens

import databinding.SignUpFragmentBinding

class SignUpEndIconHandler(
        private val binding: SignUpFragmentBinding) : Function1<CharSequence, Unit> {

    override fun invoke(p1: CharSequence) {
        binding.passwordLayout.isEndIconVisible = p1.isNotEmpty();
    }
}
