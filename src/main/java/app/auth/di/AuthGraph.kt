/*
 * Builds the auth screens' dependencies from the app graph. It holds an auth interactor and a
 * feature interactor, each made on first use and then shared, plus a view-model factory that maps
 * each auth view-model class to a Provider that constructs it. A screen or dialog calls its
 * matching inject method, which sets its vmFactory field. The fragments and the restore dialog
 * also get the graph's shared analytics. getFeatureFlow hands out the feature interactor.
 */
package app.auth.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth.restore.AuthInteractorImpl
import app.di2.AppGraph
import auth.feature.AuthFeatureInteractorImpl
import auth.viewmodels.ConfirmEmailViewModel
import auth.viewmodels.JobViewModel
import auth.viewmodels.ResetPasswordViewModel
import auth.viewmodels.SignInViewModel
import auth.viewmodels.SignUpViewModel
import auth.viewmodels.StartViewModel
import auth.viewmodels.VerifyEmailViewModel
import ru.cylara.auth.impl.ui.dialogs.ResetPasswordDialog
import ru.cylara.auth.impl.ui.dialogs.RestorePasswordDialog
import ru.cylara.auth.impl.ui.dialogs.VerifyEmailDialog
import ru.cylara.auth.impl.ui.fragments.ConfirmEmailFragment
import ru.cylara.auth.impl.ui.fragments.ResetPasswordFragment
import ru.cylara.auth.impl.ui.fragments.SignInFragment
import ru.cylara.auth.impl.ui.fragments.SignUpFragment
import ru.cylara.auth.impl.ui.fragments.StartFragment
import viewmodel.ViewModelFactoryImpl
import javax.inject.Provider

/**
 * The accounts component: the auth interactor over the server's auth calls, the start screen's
 * features, and the view models of auth_navigation's screens.
 */
class AuthGraph(private val graph: AppGraph) : AuthComponent {

    /**
     * Kotlin's lazy is synchronized by default, so one interactor is made on first need and every
     * view model below shares it.
     */
    private val interactor by lazy { AuthInteractorImpl(graph.api, graph.appPreferences, graph.apiDependencies) }
    private val features by lazy { AuthFeatureInteractorImpl(graph.api, graph.features) }

    /**
     * The factory is built once, but each Provider call constructs a new view model, so how long a
     * view model lives is left to the ViewModelProvider that asks for it.
     */
    private val vmFactory: ViewModelProvider.Factory by lazy {
        ViewModelFactoryImpl(
            mapOf<Class<out ViewModel>, Provider<ViewModel>>(
                StartViewModel::class.java to Provider { StartViewModel(graph.features) },
                SignInViewModel::class.java to Provider { SignInViewModel(interactor, graph.pushTokenManager, graph.analytics) },
                SignUpViewModel::class.java to Provider { SignUpViewModel(interactor, graph.appPreferences, graph.analytics) },
                ConfirmEmailViewModel::class.java to Provider { ConfirmEmailViewModel(interactor) },
                VerifyEmailViewModel::class.java to Provider { VerifyEmailViewModel(interactor) },
                ResetPasswordViewModel::class.java to Provider { ResetPasswordViewModel(interactor) },
                JobViewModel::class.java to Provider { JobViewModel(interactor) },
            )
        )
    }

    /**
     * Returns the same lazily built feature interactor on every call.
     */
    override fun getFeatureFlow() = features

    override fun injectResetPasswordDialog(resetPasswordDialog: ResetPasswordDialog) {
        // Both this dialog and the verify-email dialog get only the view-model factory, not
        // analytics.
        resetPasswordDialog.vmFactory = vmFactory
    }

    override fun injectResetPasswordFragment(resetPasswordFragment: ResetPasswordFragment) {
        resetPasswordFragment.vmFactory = vmFactory
        resetPasswordFragment.analytics = graph.analytics
    }

    override fun injectConfirmEmailFragment(confirmEmailFragment: ConfirmEmailFragment) {
        confirmEmailFragment.vmFactory = vmFactory
        confirmEmailFragment.analytics = graph.analytics
    }

    override fun injectStartFragment(startFragment: StartFragment) {
        startFragment.vmFactory = vmFactory
        startFragment.analytics = graph.analytics
    }

    override fun injectSignInFragment(signInFragment: SignInFragment) {
        signInFragment.vmFactory = vmFactory
        signInFragment.analytics = graph.analytics
    }

    override fun injectVerifyEmailDialog(verifyEmailDialog: VerifyEmailDialog) {
        verifyEmailDialog.vmFactory = vmFactory
    }

    override fun injectSignUpFragment(signUpFragment: SignUpFragment) {
        signUpFragment.vmFactory = vmFactory
        signUpFragment.analytics = graph.analytics
    }

    /**
     * Does nothing, since there is no target to fill.
     */
    override fun inject() = Unit

    override fun injectRestorePasswordDialog(restorePasswordDialog: RestorePasswordDialog) {
        restorePasswordDialog.vmFactory = vmFactory
        restorePasswordDialog.analytics = graph.analytics
    }
}
