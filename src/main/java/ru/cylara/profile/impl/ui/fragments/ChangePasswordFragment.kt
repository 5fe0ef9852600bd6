/*
 * Runs a screen for changing the account password. Three text fields each feed a debounced
 * non-empty check, and together they enable the toolbar's done action. Tapping done either writes
 * a local mismatch state straight into the view model or launches the view model's changePassword
 * call with the email taken from the navigation arguments. The view model's state stream drives a
 * progress dialog, the field error and a success dialog, while error side effects become an error
 * dialog. The lateinit viewModelFactory and analytics are filled only by initViews, so injection
 * must happen before either is first read.
 */
package ru.cylara.profile.impl.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import by.kirich1409.viewbindingdelegate.viewBinding

import com.jakewharton.rxbinding4.widget.textChanges

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function3

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.cylara.R

import analytics.Analytics
import app.ui2.BaseFragment
import app.ui2.ProgressDialog
import app.ui2.ScreenEffect
import app.ui2.fragmentViewById
import app.ui2.hideKeyboard
import databinding.FragmentEditPasswordBinding
import app.di3.UiInjector
import app.dialogs.SetPasswordSuccessDialog
import logging.Logger
import navargs.ChangePasswordArgs
import profile.viewmodels.ChangePasswordViewModel
import profile.viewmodels.ErrorEffect

class ChangePasswordFragment : BaseFragment(R.layout.fragment_edit_password) {

    /**
     * The factory lambda is only evaluated on the first access to viewModel, which is why it can
     * refer to the lateinit viewModelFactory.
     */
    override val viewModel: ChangePasswordViewModel by viewModels { viewModelFactory }

    private val binding by viewBinding(FragmentEditPasswordBinding::bind)

    private val toolbar: Toolbar by fragmentViewById(R.id.toolbar, this)

    private val navArgs by navArgs<ChangePasswordArgs>()

    /**
     * Kept so it can be dismissed when a new state arrives and in onDestroyView, so the dialog
     * does not outlive the view.
     */
    private var progressDialog: ProgressDialog? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true)

        isDrawerLocked = true
        isSidebarHidden = true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.change_password_menu, menu)
        // The item starts disabled and is enabled only by the combineLatest subscription in
        // onViewCreated.
        menu.findItem(R.id.action_done).isEnabled = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_done -> {
                binding.run {
                    val oldPassword = oldPasswordEditText.text.toString()
                    val newPassword = newPasswordEditText.text.toString()
                    val repeatPassword = repeatPasswordEditText.text.toString()
                    val email = navArgs.email

                    // A mismatch is caught here without calling the view model. The state is
                    // pushed into mutableState so the observer registered in onViewCreated renders
                    // it like any other state.
                    if (newPassword != repeatPassword) {
                        viewModel.mutableState.value = ChangePasswordViewModel.ViewState(false, false, true)
                    } else {
                        // Runs in the view model's scope, so the call is not tied to the
                        // fragment's view lifecycle.
                        viewModel.viewModelScope.launch {
                            viewModel.changePassword(email, oldPassword, newPassword)
                        }
                    }

                    requireActivity().hideKeyboard(repeatPasswordEditText)
                }
            }
        }
        // Returns false even for the done action, so the item is not reported as consumed.
        return false
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.state.observe(viewLifecycleOwner) { state ->
            renderState(state)
        }

        setStatusBarColor(R.color.colorPrimaryVariant)

        val toolbar = setupToolbar()
        val drawable = toolbar.resources.getDrawable(
            R.drawable.ic_close, requireActivity().theme
        )
        drawable.setTintList(
            ContextCompat.getColorStateList(
                requireContext(), R.color.toolbar_icon_color
            )
        )
        toolbar.navigationIcon = drawable
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.run {
            // Each field reports whether it holds valid input; the done action is enabled only when all do.
            val oldPasswordObservable =
                oldPasswordEditText.textChanges()
                    .doAfterNext { oldPasswordLayout.error = null }
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .map { it.isNotEmpty() }

            val newPasswordObservable =
                newPasswordEditText.textChanges()
                    .doAfterNext { newPasswordLayout.error = null }
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .map { it.isNotEmpty() }

            val repeatPasswordObservable =
                repeatPasswordEditText.textChanges()
                    .doAfterNext { repeatPasswordLayout.error = null }
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .map { it.isNotEmpty() }

            // Emits only after each field has emitted once. The textChanges initial value covers
            // this, so the action can be updated right away. Example: old "ab", new "", repeat "x"
            // gives false.
            val disposable = Observable.combineLatest(
                oldPasswordObservable, newPasswordObservable, repeatPasswordObservable,
                Function3 { isOldPasswordValid: Boolean, isNewPasswordValid: Boolean, isRepeatPasswordValid: Boolean ->
                    isOldPasswordValid && isNewPasswordValid && isRepeatPasswordValid
                }
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { isValid ->
                        this@ChangePasswordFragment.toolbar.menu.findItem(R.id.action_done)?.isEnabled = isValid
                    },
                    { error -> Logger.error(error) }
                )
            // Registered with the base class's disposer so the subscription is released along with
            // its others.
            disposer.add(disposable)
        }

        // Logged only on first creation, not when the fragment is recreated with saved state.
        if (savedInstanceState == null) {
            analytics.logEvent("Edit Password Screen", null)
        }
    }

    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    override fun handleSideEffect(sideEffect: ScreenEffect) {
        when (sideEffect) {
            is ErrorEffect -> {
                showErrorDialog(
                    if (sideEffect.exceptionName == "ServerException") {
                        getString(R.string.server_error) + ".\n" + getString(R.string.no_response_from_server) + "."
                    } else {
                        getString(R.string.internet_error) + ".\n" + getString(R.string.check_internet_connection) + "."
                    }
                )
            }
        }
    }

    private fun renderState(state: ChangePasswordViewModel.ViewState) {
        // Any previous dialog is dismissed before a new one is created, so repeated loading states
        // do not stack dialogs.
        if (state.isLoading) {
            progressDialog?.dismiss()
            progressDialog = ProgressDialog(
                requireContext()
            ).also { it.show() }
        } else {
            progressDialog?.dismiss()
        }

        // The error is only set here, never cleared. Clearing happens through the doAfterNext in
        // the text observers.
        if (state.isPasswordMismatch) {
            binding.repeatPasswordLayout.error = getString(R.string.password_not_match)
        }

        if (state.isSuccess) {
            analytics.logEvent("Edit Password Success", null)

            SetPasswordSuccessDialog(
                requireContext(),
                { findNavController().popBackStack() }
            ).show()
        }
    }

    override fun initViews() {
        // When the injector is missing, the message lambda logs the error and requireNotNull then
        // throws, so injectChangePassword is never reached.
        val component = requireNotNull(UiInjector.instance) {
            Logger.error(IllegalStateException("Call initAndget() first!"))
        }
        component.injectChangePassword(this)
    }
}
