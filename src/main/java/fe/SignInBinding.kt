package fe

/**
 * The sign-in screen's binding (fragment_sign_in) under the name its lambdas (app.screens
 * SubmitEmailLambda, ButtonEnabledLambda, EndIconVisibilityLambda) import.
 */
typealias SignInBinding = ru.cylara.auth.impl.databinding.FragmentSignInBinding
