package ru.cylara.auth.impl.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding4.widget.textChanges
import app.auth.di.AuthComponent
import errors.InvalidResetCodeException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import logging.ErrorLogger
import ru.cylara.R
import ru.cylara.auth.impl.databinding.FragmentResetPasswordBinding
import app.screens.ResetPasswordFragmentArgs
import app.screens.ResetPasswordToResetDialogAction
import analytics.Analytics
import app.ui2.BaseFragment
import app.ui2.BaseViewModel
import app.ui2.ProgressDialog
import auth.viewmodels.JobViewModel
import app.util.AppUtils

/**
 * Screen for choosing a new password after a reset. It checks the two password fields as the user
 * types, enables the save button only when they match, sends the request through jobViewModel, and
 * reacts to the loading, error and finished states that the view model reports.
 */
class ResetPasswordFragment : BaseFragment(R.layout.fragment_reset_password) {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics

    /**
     * Injects this fragment from AuthComponent. If the instance is null, the lazy message block
     * logs the problem first, and then requireNotNull throws IllegalArgumentException.
     */
    override fun initViews() {
        requireNotNull(AuthComponent.instance) {
            ErrorLogger.log(IllegalStateException("Call initAndget() first!"))
        }.injectResetPasswordFragment(this)
    }

    /**
     * The factory lambda reads vmFactory on first access, so injection through initViews must
     * already have run by the time jobViewModel is first used.
     */
    private val jobViewModel: JobViewModel by viewModels { vmFactory }

    /**
     * Holds the progress dialog currently shown, if any. Each loading state replaces it.
     */
    private var dialog: ProgressDialog? = null

    /**
     * Navigation arguments supply the email and resetGUID that are sent with the new password.
     */
    private val args by navArgs<ResetPasswordFragmentArgs>()

    private val binding by viewBinding(FragmentResetPasswordBinding::bind)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isDrawerLocked = true
        isSidebarHidden = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        with(binding) {
            // Each field sets or clears its "required" error at once on every change, but its text
            // reaches the match check only after 300 ms without typing. combineLatest emits
            // nothing until both fields have emitted once. After that it yields true only for
            // non-empty equal texts: "abc"/"abc" gives true, "abc"/"abd" gives false, and ""/""
            // gives false.
            val isInputValid = Observable.combineLatest(
                passwordEditText.textChanges()
                    .map(CharSequence::toString)
                    .doOnNext { pass ->
                        if (pass.isEmpty()) {
                            passwordInputLayout.error = root.context.getString(R.string.required)
                        } else {
                            passwordInputLayout.error = null
                        }
                    }.debounce(300L, TimeUnit.MILLISECONDS),
                confirmPassEditText
                    .textChanges()
                    .map(CharSequence::toString)
                    .doOnNext { pass ->
                        if (pass.isEmpty()) {
                            confirmPassInputLayout.error = root.context.getString(R.string.required)
                        } else {
                            confirmPassInputLayout.error = null
                        }
                    }
                    .debounce(300L, TimeUnit.MILLISECONDS),
                BiFunction { pass1: String, pass2: String -> pass1.isNotEmpty() && pass1 == pass2 }
            ).observeOn(AndroidSchedulers.mainThread())
            // The subscription is added to disposer so it is disposed of together with the
            // fragment's other subscriptions.
            disposer.add(
                isInputValid.subscribe { isValid ->
                    if (isValid) {
                        // When an error is still displayed, this pass only clears it. The check
                        // icon is set only when no error was showing.
                        with(confirmPassInputLayout) {
                            if (error != null) {
                                confirmPassInputLayout.error = null
                            } else {
                                confirmPassInputLayout.endIconDrawable =
                                    resources.getDrawable(R.drawable.ic_action_check)
                                confirmPassInputLayout.endIconContentDescription = null
                            }
                        }
                        with(passwordInputLayout) {
                            if (error != null) {
                                passwordInputLayout.error = null
                            } else {
                                passwordInputLayout.endIconDrawable =
                                    resources.getDrawable(R.drawable.ic_action_check)
                                passwordInputLayout.endIconContentDescription = null
                            }
                        }
                    } else {
                        // The mismatch message appears only when both fields have text. If either
                        // field is empty, the confirm field's error and icon are cleared instead.
                        // The password field's error and icon are cleared in every invalid case.
                        val passwordInputEmpty = passwordEditText.text.isNullOrEmpty()
                        val confirmPassInputEmpty = confirmPassEditText.text.isNullOrEmpty()
                        if (!passwordInputEmpty && !confirmPassInputEmpty) {
                            confirmPassInputLayout.error = "Пароли не совпадают"
                        } else {
                            confirmPassInputLayout.error = null
                            confirmPassInputLayout.endIconDrawable = null
                            confirmPassInputLayout.endIconContentDescription = null
                        }
                        passwordInputLayout.error = null
                        passwordInputLayout.endIconDrawable = null
                        passwordInputLayout.endIconContentDescription = null

                    }
                    // The button's enabled state always follows the latest combined result.
                    saveButton.isEnabled = isValid
                }
            )
            saveButton.setOnClickListener {
                // The confirm field's text is sent. Because the button is enabled only on a match,
                // it equals the password field's text when tapped.
                jobViewModel.resetPassword(AppUtils.encodeSpacesAsPlus(args.email), args.resetGUID, confirmPassEditText.text.toString())
            }
        }

        with(jobViewModel) {
            state.observe(
                viewLifecycleOwner
            ) { response ->
                if (response.isLoading) {
                    // The old dialog's dismiss listener is detached before it closes, so replacing
                    // that dialog does not fire the listener.
                    dialog?.run { setOnDismissListener(null); dismiss() }
                    // Cancelling only dismisses this dialog; nothing shown here stops the request.
                    dialog = ProgressDialog(requireContext(), onCancel = { dialog?.dismiss() })

                    dialog?.show()
                } else {
                    dialog?.dismiss()
                }

                // An invalid reset code opens the reset dialog with the email and the error's
                // description. Any other error shows its localized message, or "Error!" when that
                // message is null.
                when (val error = response.error) {
                    is InvalidResetCodeException -> {
                        findNavController().navigate(
                            ResetPasswordToResetDialogAction(
                                args.email,
                                error.description
                            )
                        )
                    }

                    null -> Unit
                    else -> showErrorDialog(error.localizedMessage ?: "Error!")
                }

                // Hand over to the sync screen once the password has been saved
                if (response.isFinished) {
                    findNavController().navigate("sau-app://sync/start".toUri())
                }
            }
        }
        // Logs the screen only on first creation, not when the fragment is recreated from saved
        // state.
        if (savedInstanceState == null) analytics.logEvent("New Password Screen", null)
    }

    /**
     * Gives BaseFragment the same JobViewModel instance that this screen uses.
     */
    override val viewModel: BaseViewModel get() = jobViewModel
}
