package app.screens

import auth.viewmodels.SignInViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import databinding.EmailInputBinding
import databinding.SignUpFragmentBinding
import fe.SignInBinding
import kotlinx.coroutines.Job
import ru.cylara.auth.impl.databinding.FragmentSignUpBinding
import ru.cylara.auth.impl.ui.fragments.SignUpFragment

// The auth screens' views and members under the names their lambdas in this package use.

/** Sign in: the password field's layout. */
val SignInBinding.inputLayout: TextInputLayout
    get() = passwordInputLayout

/** Sign up: the password field's layout. */
val SignUpFragmentBinding.passwordLayout: TextInputLayout
    get() = passwordInputLayout

/** New password: the first password field's layout. */
val EmailInputBinding.emailLayout: TextInputLayout
    get() = passwordInputLayout

/** New password: the repeated password field's layout. */
val EmailInputBinding.confirmEmailLayout: TextInputLayout
    get() = confirmPassInputLayout

/** New password: the save button. */
val EmailInputBinding.resetButton: MaterialButton
    get() = saveButton

/** The running sign-in request (the job the screen's progress dialog cancels). */
val SignInViewModel.signInResult: Job
    get() = job

/** The sign-up screen's views, bound over its view as the screen binds them. */
val SignUpFragment.binding: FragmentSignUpBinding
    get() = FragmentSignUpBinding.bind(requireView())
