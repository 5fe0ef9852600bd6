/*
 * Runs the sign-in screen. The sign-in button is enabled only while the email matches the platform
 * email pattern and the password is not blank. Sign-in starts from that button or from the
 * keyboard's Go action, and it launches authentication in the view model's scope. Each UI state
 * the view model publishes shows or dismisses a progress dialog and turns an error or an event
 * into a dialog or a navigation. The fragment then writes an empty state back so the same outcome
 * is not handled twice. vmFactory and analytics are filled in by initViews.
 */
package ru.cylara.auth.impl.ui.fragments

import analytics.Analytics
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Patterns
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import app.screens.SignInFragmentArgs
import app.screens.SignInToRestorePasswordAction
import app.screens.SignInToSignUpSuggestAction
import app.screens.SignInToVerifyEmailAction
import app.ui2.BaseFragment
import app.ui2.ProgressDialog
import app.ui2.fragmentViewById
import app.ui2.hideKeyboard
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.editorActions
import com.jakewharton.rxbinding4.widget.textChanges
import app.auth.di.AuthComponent
import errors.InvalidCredentialsException
import errors.ServerMessageException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.ErrorLogger
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import ru.cylara.R
import ru.cylara.auth.impl.databinding.FragmentSignInBinding
import auth.viewmodels.SignInViewModel
import auth.viewmodels.SignInUiState
import ru.cylara.network.api.exceptions.UserNotFoundException
import utils.scrollToBottom

class SignInFragment : BaseFragment(R.layout.fragment_sign_in) {

    /**
     * Supplies the view model. It is injected in initViews and read lazily the first time
     * viewModel is accessed.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics

    /**
     * Keeps the dialog from the latest loading state, so a later state or onStop can dismiss it.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * A non-null email argument pre-fills the email field in onViewCreated.
     */
    private val signInArgs: SignInFragmentArgs by navArgs()
    val binding: FragmentSignInBinding by viewBinding(FragmentSignInBinding::bind)

    override val viewModel: SignInViewModel by viewModels { vmFactory }

    /**
     * Cleared in onStop, which drops only the subscriptions added to this container.
     */
    val disposables = CompositeDisposable()

    /**
     * Scrolls the form to its bottom each time the keyboard becomes visible.
     */
    val keyboardListener = KeyboardVisibilityEventListener { isVisible ->
        if (isVisible) binding.scrollView.scrollToBottom()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isDrawerLocked = true
        isSidebarHidden = true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Item ids 1 to 4 match the branches of onOptionsItemSelected. Group and order are 0 for
        // every item.
        menu.add(0, 1, 0, "devices+sau1")
        menu.add(0, 2, 0, "devices+sau2")
        menu.add(0, 3, 0, "devices+sau3")
        menu.add(0, 4, 0, "devices+sau4")
    }

    override fun onStop() {
        super.onStop()
        // Also closes a progress dialog still on screen, so it does not outlive the stopped
        // fragment.
        disposables.clear()
        progressDialog?.dismiss()
    }

    // Fills in the test account picked from the options menu
    @SuppressLint("SetTextI18n")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            1 -> {
                binding.emailEditText.setText("devices+sau1@mail.example")
                binding.passwordEditText.setText("PASSWORD_PLACEHOLDER")
            }
            2 -> {
                binding.emailEditText.setText("devices+sau2@mail.example")
                binding.passwordEditText.setText("PASSWORD_PLACEHOLDER")
            }
            3 -> {
                binding.emailEditText.setText("devices+sau3@mail.example")
                binding.passwordEditText.setText("PASSWORD_PLACEHOLDER")
            }
            4 -> {
                binding.emailEditText.setText("devices+sau4@mail.example")
                binding.passwordEditText.setText("PASSWORD_PLACEHOLDER")
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle owner, so the listener stops together with the view.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner, keyboardListener)
        signInArgs.email?.let {
            binding.emailEditText.setText(it)
        }
        Observable.combineLatest(
            binding.emailEditText.textChanges()
                .map { Patterns.EMAIL_ADDRESS.matcher(it).matches() },
            binding.passwordEditText.textChanges()
                .doOnNext { binding.passwordInputLayout.isEndIconVisible = it.isNotEmpty() }
                .map { it.isNotBlank() },
            BiFunction { isEmailValid: Boolean, isPasswordValid: Boolean -> isEmailValid && isPasswordValid }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ binding.signInButton.isEnabled = it }, { ErrorLogger.report(it) })
            .addTo(disposer)

        binding.signInButton.setOnClickListener { signIn() }

        // Only IME_ACTION_GO starts sign-in; other editor actions are filtered out.
        binding.passwordEditText
            .editorActions()
            .filter { it == EditorInfo.IME_ACTION_GO }
            .subscribe({ signIn() }, { ErrorLogger.report(it) })
            .addTo(disposer)

        binding
            .restorePassword
            .clicks()
            .subscribe {
                // Passes the email text as typed, which may be empty, to the restore-password
                // screen.
                findNavController().navigate(
                    SignInToRestorePasswordAction(
                        email = binding.emailEditText.text.toString()
                    )
                )
            }
            .addTo(disposer)

        val toolbar: Lazy<Toolbar> = fragmentViewById(R.id.toolbar)
        toolbar.value.setupWithNavController(findNavController())
        with((requireActivity() as AppCompatActivity)) {
            setSupportActionBar(toolbar.value)
            // The up arrow is turned off after the toolbar becomes the activity's action bar.
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }

        viewModel.uiStateLiveData.observe(viewLifecycleOwner, ::renderState)
        // savedInstanceState is null only on first creation, so the open event is not logged again
        // after recreation.
        if (savedInstanceState == null) {
            analytics.logEvent("Sign In Open", null)
        }
    }

    /**
     * Handles one state in three steps: loading, then error, then event. An error and an event in
     * the same state are both handled.
     */
    private fun renderState(uiState: SignInUiState) {
        if (uiState.isLoading) {
            // Cancelling the dialog cancels viewModel.job, the coroutine started by signIn.
            progressDialog = ProgressDialog(
                requireContext(),
                onCancel = { viewModel.job?.cancel() },
            )
            progressDialog?.show()
        } else {
            progressDialog?.dismiss()
        }
        // Bad credentials show a dialog with the server message. A missing user goes to the
        // sign-up suggestion, and a server message goes to email verification. Both navigations
        // carry the typed email. Any other throwable falls to showError.
        uiState.error?.let { throwable ->
            when (throwable) {
                is InvalidCredentialsException -> showErrorDialog(
                    message = throwable.errorMessage
                )
                is UserNotFoundException -> findNavController().navigate(
                    SignInToSignUpSuggestAction(
                        email = binding.emailEditText.text.toString()
                    )
                )
                is ServerMessageException -> findNavController().navigate(
                    SignInToVerifyEmailAction(
                        email = binding.emailEditText.text.toString(),
                        description = throwable.description
                    )
                )
                else -> showError(throwable)
            }
            // Writes a fresh state because LiveData redelivers its latest value to a new observer,
            // for example after the view is recreated. Without it, the same error would be shown
            // again.
            viewModel.uiStateLiveData.value = SignInUiState()
        }
        uiState.event?.let { event ->
            when (event) {
                // SignInEventIdle logs success and opens the sync start deep link. SignInEventNone
                // sends the user to the sign-up suggestion with the typed email.
                SignInUiState.SignInEvent.SignInEventIdle -> {
                    analytics.logEvent("Sign In Success", null)
                    findNavController().navigate("sau-app://sync/start".toUri())
                }
                SignInUiState.SignInEvent.SignInEventNone -> {
                    findNavController().navigate(
                        SignInToSignUpSuggestAction(
                            email = binding.emailEditText.text.toString()
                        )
                    )
                }
            }
            // Resets the state for the same reason as after an error, so a navigation is not
            // repeated on redelivery.
            viewModel.uiStateLiveData.value = SignInUiState()
        }
    }

    override fun initViews() {
        // When the component is null, the lambda reports the problem to ErrorLogger and
        // requireNotNull then throws. Injection never runs against a missing component.
        requireNotNull(AuthComponent.instance) {
            ErrorLogger.report(IllegalStateException("Call initAndget() first!"))
        }.injectSignInFragment(this)
    }

    /**
     * Reads both fields at call time, not when the button was enabled.
     */
    fun signIn() {
        val email = binding.emailEditText.text.toString()
        val password = binding.passwordEditText.text.toString()
        viewModel.email = email
        // Each call launches a new job and overwrites the stored reference, so the progress dialog
        // can cancel only the latest run.
        viewModel.job = viewModel.viewModelScope.launch {
            viewModel.authenticate(email, password)
        }
        // Hides the keyboard right after launching, while authentication is still running.
        requireActivity().hideKeyboard(binding.signInButton)
    }
}
