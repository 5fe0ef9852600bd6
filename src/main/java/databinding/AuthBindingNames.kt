package databinding

/**
 * The restore password dialog's binding (dialog_password_restore) under the name its button
 * lambdas (app.auth.ui.ButtonEnabler/ButtonDisabler) import.
 */
typealias RestorePasswordDialogBinding = ru.cylara.auth.impl.databinding.DialogPasswordRestoreBinding

/** The sign-up screen's binding (fragment_sign_up) under the name its lambdas (app.screens.SignUp*) import. */
typealias SignUpFragmentBinding = ru.cylara.auth.impl.databinding.FragmentSignUpBinding

/**
 * The new-password screen's binding (fragment_reset_password) under the name its lambdas
 * (app.screens.Reset*Handler, ConfirmEmailEndIconHandler) import.
 */
typealias EmailInputBinding = ru.cylara.auth.impl.databinding.FragmentResetPasswordBinding

/**
 * The change password screen's binding (fragment_edit_password) under the name its listeners
 * (app.ui.clicks.*FieldEndIconListener, PasswordValidityObserver) import.
 */
typealias ChangePasswordBinding = FragmentEditPasswordBinding
