/*
 * Ignores its integer argument and starts sign-in through the fragment's signIn.
 */
package app.screens

import ru.cylara.auth.impl.ui.fragments.SignInFragment

/**
 * Авторизация пользователя
 */

internal class SignInStepLambda(
    val fragment: SignInFragment
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        fragment.signIn()
    }
}
