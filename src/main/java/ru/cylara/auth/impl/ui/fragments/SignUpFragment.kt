/*
 * Runs the sign-up screen: input streams on the email, password and agreement fields enable the
 * sign-up button, signUp passes the entered values to the view model, and renderState turns each
 * SignUpUiState into a progress dialog, an error route or navigation. onViewCreated sets up links,
 * the input streams, the toolbar and the state observer. All Rx subscriptions go into one
 * CompositeDisposable that is cleared when the view is destroyed. The lateinit vmFactory must be
 * injected through initViews before viewModel is first read.
 */
package ru.cylara.auth.impl.ui.fragments

import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.Patterns
import android.view.inputmethod.EditorInfo
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import app.ui2.BaseFragment
import app.screens.SignUpFragmentArgs
import app.screens.SignUpToCheckEmailAction
import app.screens.SignUpToSignInSuggestAction
import app.ui2.BaseViewModel
import app.ui2.ProgressDialog
import app.ui2.fragmentViewById
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.jakewharton.rxbinding3.widget.textChanges
import app.auth.di.AuthComponent
import errors.EmailAlreadyRegisteredException
import errors.ServerMessageException
import app.livedata.FragmentResultSender
import utils.scrollToBottom
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import links.UrlClickSpan
import logging.ErrorLogger
import ru.cylara.R
import ru.cylara.auth.impl.databinding.FragmentSignUpBinding
import auth.viewmodels.SignUpViewModel
import auth.viewmodels.SignUpUiState
import app.screens.ActionSignUpToVerifyEmailDialog
import analytics.Analytics
import com.jakewharton.rxbinding3.widget.editorActions
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SignUpFragment : BaseFragment(R.layout.fragment_sign_up) {
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    @Inject
    lateinit var analytics: Analytics

    /**
     * The lazy delegate reads vmFactory on first access, so reading viewModel before injection
     * throws UninitializedPropertyAccessException.
     */
    override val viewModel: SignUpViewModel by viewModels { vmFactory }
    private val navArgs: SignUpFragmentArgs by navArgs()
    /**
     * Binds from requireView(), so it can be used only while the fragment has a view, between
     * onViewCreated and onDestroyView.
     */
    private val binding by viewBinding { fragment: SignUpFragment ->
        FragmentSignUpBinding.bind(fragment.requireView())
    }

    /**
     * Cleared rather than disposed in onDestroyView, so the same container can hold new
     * subscriptions when the view is created again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Scrolls the form to its end whenever the soft keyboard opens, keeping the lower fields and
     * the button in sight.
     */
    private val keyboardVisibilityListener = object : KeyboardVisibilityEventListener {
        override fun onVisibilityChanged(isOpen: Boolean) {
            if (isOpen) {
                binding.scrollView.scrollToBottom()
            }
        }
    }
    /**
     * Kept so that a later state can dismiss or replace the dialog.
     */
    private var progressDialog: ProgressDialog? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isDrawerLocked = true
        isSidebarHidden = true
    }

    override fun onDestroyView() {
        // Drops the input subscriptions before the view and its binding go away.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            with(agreementText) {
                movementMethod = LinkMovementMethod.getInstance()

                // Replace the plain URL spans with coloured clickable ones
                (text as? Spannable)?.let { spannable ->
                    val spans = spannable.getSpans(0, length(), URLSpan::class.java)
                    // Each URLSpan is swapped for a UrlClickSpan over the same start and end. With
                    // SPAN_EXCLUSIVE_EXCLUSIVE, text typed at either edge does not grow the link.
                    for (index in spans.indices.reversed()) {
                        val span = spans[index]
                        val spanStart = spannable.getSpanStart(span)
                        val spanEnd = spannable.getSpanEnd(span)
                        val url = span.url
                        spannable.removeSpan(span)
                        // A URLSpan with a null url throws here.
                        val urlSpan = UrlClickSpan(url!!)
                        urlSpan.style = R.color.colorPrimary
                        spannable.setSpan(urlSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }

            // textChanges emits the current text on subscribe, so this pre-filled email is
            // validated without any typing.
            emailEditText.setText(navArgs.email)

            KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner, keyboardVisibilityListener)

            Observable.combineLatest(
                emailEditText.textChanges()
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .map { email -> Patterns.EMAIL_ADDRESS.matcher(email).matches() },
                passwordEditText.textChanges()
                    .doAfterNext { passwordInputLayout.error = null }
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .map { password -> password.isNotEmpty() },
                agreementCheck.checkedChanges()
                    .debounce(300, TimeUnit.MILLISECONDS),
                Function3<Boolean, Boolean, Boolean, Boolean> { isEmailValid, isPasswordValid, isAgreed ->
                    isEmailValid && isPasswordValid && isAgreed
                }
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { isValid -> signUpButton.isEnabled = isValid },
                    ErrorLogger::log
                )
                .let(disposables::add)
            signUpButton.setOnClickListener { signUp() }

            // The keyboard's Go action on the password field calls the same signUp as the button.
            passwordEditText.editorActions().filter { it == EditorInfo.IME_ACTION_GO }
                .subscribe(
                    { signUp() },
                    ErrorLogger::log
                )
                .let(disposables::add)
        }

        val toolbar by fragmentViewById<Toolbar>(R.id.toolbar)
        // The toolbar follows the navigation graph and becomes the activity's action bar, with the
        // up arrow hidden.
        toolbar.setupWithNavController(findNavController())

        with(requireActivity() as AppCompatActivity) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }

        // Tied to viewLifecycleOwner, so LiveData gives the latest state again to each new view
        // and stops delivering when the view is destroyed.
        viewModel.uiStateLiveData.observe(viewLifecycleOwner, this::renderState)

        // Logs only on a fresh open, not when the fragment is restored from saved state.
        if (savedInstanceState == null) {
            analytics.logEvent("Sign Up Open", null)
        }
    }

    private fun renderState(uiState: SignUpUiState) {
        if (uiState.isLoading) {
            // Cancelling the dialog cancels the running view-model job; the old dialog goes
            // without its listener, so the running job is not cancelled.
            progressDialog?.run { setOnDismissListener(null); dismiss() }
            // The safe call does nothing if the view model has no running job.
            progressDialog = ProgressDialog(requireContext(), onCancel = { viewModel.job?.cancel() })
                .apply { show() }
        } else {
            progressDialog?.dismiss()
        }

        // An already-registered email routes to the sign-in suggestion with the typed email. A
        // server message routes to the verify-email dialog with its description. Any other error
        // goes to showError.
        uiState.error?.let { error ->
            when (error) {
                is EmailAlreadyRegisteredException -> FragmentResultSender.send(this, SignUpToSignInSuggestAction(binding.emailEditText.text.toString()))
                is ServerMessageException -> FragmentResultSender.send(this, ActionSignUpToVerifyEmailDialog(binding.emailEditText.text.toString(), error.description))
                else -> showError(error)
            }
        }

        // true opens the sync deep link; false moves to the check-email screen with both arguments
        // null.
        uiState.success?.let { isSuccess ->
            if (isSuccess) {
                analytics.logEvent("Sign Up Success", null)
                findNavController().navigate("sau-app://sync/start".toUri())
            } else {
                findNavController().navigate(SignUpToCheckEmailAction(null, null))
            }
        }
    }

    override fun initViews() {
        // When AuthComponent.instance is null, the lambda logs an IllegalStateException and
        // requireNotNull then throws. Otherwise the component fills vmFactory and analytics.
        requireNotNull(AuthComponent.instance) {
            ErrorLogger.log(IllegalStateException("Call initAndget() first!"))
        }.injectSignUpFragment(this)
    }

    fun signUp() {
        val email = binding.emailEditText.text.toString()
        val password = binding.passwordEditText.text.toString()
        // A missing invite GUID is passed to the view model as an empty string.
        val inviteGUID = navArgs.inviteGUID ?: ""

        viewModel.signUp(email, password, inviteGUID)
    }
}
