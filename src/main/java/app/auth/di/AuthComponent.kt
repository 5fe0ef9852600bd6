/*
 * Declares the auth component's injection points, one per auth screen or dialog, each filling that
 * target's dependencies. Through FeaturesProvider it also serves the feature flow. The Holder
 * companion keeps a single shared instance that any thread can read.
 */
package app.auth.di

import app.features.FeaturesProvider
import ru.cylara.auth.impl.ui.dialogs.ResetPasswordDialog
import ru.cylara.auth.impl.ui.dialogs.RestorePasswordDialog
import ru.cylara.auth.impl.ui.dialogs.VerifyEmailDialog
import ru.cylara.auth.impl.ui.fragments.ConfirmEmailFragment
import ru.cylara.auth.impl.ui.fragments.ResetPasswordFragment
import ru.cylara.auth.impl.ui.fragments.SignInFragment
import ru.cylara.auth.impl.ui.fragments.SignUpFragment
import ru.cylara.auth.impl.ui.fragments.StartFragment

/**
 * The auth component (implemented by AuthComponent2): fills the sign-in and sign-up screens and
 * gives the feature flow. Holder.instance keeps the one built on first use.
 */
interface AuthComponent : FeaturesProvider {
    fun injectResetPasswordDialog(resetPasswordDialog: ResetPasswordDialog)
    fun injectResetPasswordFragment(resetPasswordFragment: ResetPasswordFragment)
    fun injectConfirmEmailFragment(confirmEmailFragment: ConfirmEmailFragment)
    fun injectStartFragment(startFragment: StartFragment)
    fun injectSignInFragment(signInFragment: SignInFragment)
    fun injectVerifyEmailDialog(verifyEmailDialog: VerifyEmailDialog)
    fun injectSignUpFragment(signUpFragment: SignUpFragment)
    /**
     * Takes no target, and in AuthGraph it does nothing, so a screen needing dependencies must
     * call its own inject method.
     */
    fun inject()
    fun injectRestorePasswordDialog(restorePasswordDialog: RestorePasswordDialog)

    companion object Holder {
        // Volatile makes a newly stored instance visible to the next read on every thread, without
        // any extra locking.
        @Volatile
        var instance: AuthComponent? = null
    }
}
