/*
 * Confirms an email address by passing the email and confirmation token from the navigation
 * arguments to the view model. It then reacts to each state emission: a progress dialog while
 * loading, navigation or a dialog chosen by the error type, and a confirmation dialog when
 * finished. Injection happens in initViews, which must run before viewModel or analytics is first
 * used.
 */
package ru.cylara.auth.impl.ui.fragments

import analytics.Analytics
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.ui.EmailConfirmedDialog
import app.ui2.BaseFragment
import app.ui2.ProgressDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cylara.auth.impl.ui.dialogs.EmailAppsBottomSheetDialog
import databinding.FragmentCheckEmailBinding
import app.auth.di.AuthComponent
import auth.errors.InvalidConfirmationCodeException
import auth.errors.ConfirmationTimeoutException
import javax.inject.Inject
import logging.ErrorLogger
import ru.cylara.R
import app.screens.ConfirmEmailSyncStartLambda
import app.screens.CheckEmailToSignInAction
import app.screens.CheckEmailToVerifyEmailAction
import app.screens.ConfirmEmailFragmentArgs
import app.util.AppUtils
import auth.viewmodels.ConfirmEmailViewModel

class ConfirmEmailFragment : BaseFragment(R.layout.fragment_check_email) {
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics

    override val viewModel: ConfirmEmailViewModel by viewModels { vmFactory }

    private val args: ConfirmEmailFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentCheckEmailBinding::bind)

    /**
     * Kept so that a later state emission can dismiss the dialog it created.
     */
    private var progressDialog: ProgressDialog? = null

    override fun initViews() {
        val component = requireNotNull(AuthComponent.instance) {
            ErrorLogger.log(IllegalStateException("Call initAndget() first!"))
        }
        component.injectConfirmEmailFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDrawerLocked = true
        isSidebarHidden = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.state.observe(viewLifecycleOwner) { state ->
            val runtimeError = state.error

            if (state.isLoading) {
                // Any existing dialog is dismissed before a new one is shown, so repeated loading
                // states do not stack progress dialogs.
                progressDialog?.dismiss()
                progressDialog = ProgressDialog(requireContext()).apply {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    show()
                }
            } else {
                progressDialog?.dismiss()
            }

            if (runtimeError != null) {
                when (runtimeError) {
                    is ConfirmationTimeoutException -> {
                        // On a timeout the user goes to the verify-email screen with the error
                        // description; the !! throws if the arguments carry no email.
                        findNavController().navigate(
                            CheckEmailToVerifyEmailAction(
                                args.email!!,
                                runtimeError.description
                            )
                        )
                    }

                    is InvalidConfirmationCodeException -> {
                        Toast.makeText(requireContext(), runtimeError.errorText, Toast.LENGTH_SHORT).show()
                        // An invalid code is treated as final: after the toast, the user is sent
                        // to sign-in with no prefilled value.
                        findNavController().navigate(CheckEmailToSignInAction(null))
                    }

                    else -> {
                        // Falls back to the literal text when the exception has no localized
                        // message.
                        showErrorDialog(runtimeError.localizedMessage ?: "Error!")
                    }
                }
            }

            if (state.isFinished) {
                // Shown for every state emission that has isFinished set, with a callback bound to
                // this fragment.
                EmailConfirmedDialog(
                    requireContext(),
                    ConfirmEmailSyncStartLambda(this@ConfirmEmailFragment)
                ).show()
            }
        }

        // This runs on every onViewCreated, so a recreated view calls confirmEmail again with the
        // same arguments.
        val email = AppUtils.encodeSpacesAsPlus(args.email)
        val confirmGuid = args.confirmGUID
        // Confirmation starts only with a token and a non-empty email
        if (confirmGuid != null && email.isNotEmpty()) {
            viewModel.confirmEmail(email, confirmGuid)
        }

        with(binding) {
            openEmailButton.setOnClickListener(
                { EmailAppsBottomSheetDialog().show(childFragmentManager, null) }
            )

            // The close button goes straight to the start screen by action id rather than back
            // through the stack.
            closeButton.setOnClickListener { findNavController().navigate(R.id.action_checkEmailFragment_to_startFragment) }
        }

        // A null bundle means first creation, so the screen event is not logged again when the
        // fragment is restored.
        if (savedInstanceState == null) {
            analytics.logEvent("Verify Email Screen", null)
        }
    }
}
