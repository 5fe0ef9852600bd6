/*
 * Handles the password field's editor action: GO triggers the fragment's signUp, while any other
 * id, including null, hides the keyboard.
 */
package app.screens

import android.view.inputmethod.EditorInfo
import app.ui2.hideKeyboard
import ru.cylara.auth.impl.ui.fragments.SignUpFragment

class SignUpPasswordFocusHandler(private val fragment: SignUpFragment) : Function1<Int?, Unit> {
    override fun invoke(p1: Int?) {
        if (p1 == EditorInfo.IME_ACTION_GO) fragment.signUp()
        else hideKeyboard(fragment.requireActivity(), fragment.binding.passwordEditText)
    }
}
