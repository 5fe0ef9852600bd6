/*
 * Reacts to a form-validity flag by enabling or disabling the sign-in button and switching the
 * password field's keyboard action between Go and unspecified.
 */
package app.screens

import android.view.inputmethod.EditorInfo
import app.deeplink.getInputMethodManager
import fe.SignInBinding
import ru.cylara.auth.impl.ui.fragments.SignInFragment

internal class ButtonEnabledLambda(
    val binding: SignInBinding,
    val fragment: SignInFragment
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        binding.signInButton.isEnabled = p1
        fragment.binding.run {
            if (p1)
                passwordEditText.imeOptions = EditorInfo.IME_ACTION_GO
            else
                passwordEditText.imeOptions = EditorInfo.IME_ACTION_UNSPECIFIED
            // Restarting input makes a keyboard that is already open pick up the new imeOptions.
            fragment.getInputMethodManager().restartInput(passwordEditText)
        }
    }
}
