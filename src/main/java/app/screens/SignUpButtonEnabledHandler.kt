/*
 * Applies a validity flag to the sign-up form by enabling or disabling the sign-up button and
 * switching the password field's keyboard action between GO and unspecified. With GO set,
 * SignUpPasswordFocusHandler starts sign-up from the keyboard; otherwise it only hides the
 * keyboard.
 */
package app.screens

import android.view.inputmethod.EditorInfo
import app.deeplink.getInputMethodManager
import databinding.SignUpFragmentBinding
import ru.cylara.auth.impl.ui.fragments.SignUpFragment

class SignUpButtonEnabledHandler(
        private val binding: SignUpFragmentBinding,
        private val fragment: SignUpFragment
) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        binding.signUpButton.isEnabled = p1;
        with(fragment.binding) {
            if (p1) {
                passwordEditText.imeOptions = EditorInfo.IME_ACTION_GO;
            } else {
                passwordEditText.imeOptions = EditorInfo.IME_ACTION_UNSPECIFIED
            }
            // Restart the input so the keyboard picks up the new action
            fragment
                .getInputMethodManager
                .restartInput(passwordEditText)
        }
    }
}
