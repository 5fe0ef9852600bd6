/*
 * Shows a password-reset dialog: the user enters an email, sends it to the reset view model, and
 * the dialog content is replaced by one of three result scenes. Edits to the email field are
 * debounced and checked against the platform email pattern before the send button is enabled. Each
 * click passes the field's current text to restorePassword, and the view model's state LiveData
 * drives renderState. Injection in onCreate must run before the viewModel delegate is first read,
 * because that delegate uses the injected factory. Both Rx subscriptions are collected in one
 * CompositeDisposable, which is disposed together with the view.
 */
package ru.cylara.auth.impl.ui.dialogs

import analytics.Analytics
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.transition.Scene
import androidx.transition.TransitionManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import app.auth.di.AuthComponent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import logging.ErrorLogger
import navigation.RestorePasswordDialogArgs
import ru.cylara.R
import ru.cylara.auth.impl.databinding.DialogPasswordRestoreBinding
import auth.viewmodels.ResetPasswordViewModel
import app.deeplink.addDisposableTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RestorePasswordDialog : DialogFragment() {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics

    /**
     * Created on first access through vmFactory, so it cannot be read before onCreate has injected
     * the factory.
     */
    private val viewModel: ResetPasswordViewModel by viewModels { vmFactory }
    private val disposables = CompositeDisposable()
    private val args: RestorePasswordDialogArgs by navArgs()
    private val binding: DialogPasswordRestoreBinding by viewBinding(
        DialogPasswordRestoreBinding::bind, R.id.dialogRoot
    )
    /**
     * Entering a scene replaces the children of binding.root with the inflated layout, so the
     * original close button and its listener are gone; the enter action wires the close button in
     * the new layout. NONE skips locking because the scenes are only touched from main-thread
     * callbacks.
     */
    private val emailSentLayout: Scene by lazy(LazyThreadSafetyMode.NONE) {
        Scene.getSceneForLayout(binding.root, R.layout.include_email_sent, requireContext()).apply {
            setEnterAction {
                binding.root.findViewById<View>(R.id.closeButton).setOnClickListener { dismiss() }
            }
        }
    }
    private val registerLayout: Scene by lazy(LazyThreadSafetyMode.NONE) {
        Scene.getSceneForLayout(
            binding.root, R.layout.include_dialog_register, requireContext()
        ).apply {
            setEnterAction {
                binding.root.findViewById<View>(R.id.closeButton).setOnClickListener { dismiss() }
            }
        }
    }
    private val errorLayout: Scene by lazy(LazyThreadSafetyMode.NONE) {
        Scene.getSceneForLayout(
            binding.root, R.layout.include_dialog_error, requireContext()
        ).apply {
            setEnterAction {
                binding.root.findViewById<View>(R.id.closeButton).setOnClickListener { dismiss() }
            }
        }
    }

    /**
     * If the holder has no component, the error is logged and requireNotNull throws, so the dialog
     * cannot be created without it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The auth component has to be initialised before the dialog can be injected.
        val component = requireNotNull(AuthComponent.Holder.instance) {
            ErrorLogger.log(IllegalStateException("Call initAndget() first!"))
        }
        component.injectRestorePasswordDialog(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The title feature is dropped here, before the fragment's view is placed into the dialog
        // window.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_password_restore, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The dialog can only be closed with its buttons, not by tapping outside it.
        requireDialog().setCanceledOnTouchOutside(false)
        if (args.email.isNotEmpty()) binding.emailEditText.setText(args.email)
        binding.emailEditText
            .textChanges()
            .debounce(300, TimeUnit.MILLISECONDS)
            .filter { Patterns.EMAIL_ADDRESS.matcher(it).matches() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { ErrorLogger.log(it) },
                onNext = { binding.sendButton.isEnabled = true }
            )
            .addDisposableTo(disposables)
        binding.sendButton
            .clicks()
            .map { binding.emailEditText.text.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { ErrorLogger.log(it) },
                onNext = { viewModel.restorePassword(it) }
            )
            .addDisposableTo(disposables)
        binding.closeButton.setOnClickListener { dismiss() }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
        // Only logs the event the first time the dialog is created, not when it is recreated from
        // saved state.
        if (savedInstanceState == null) {
            analytics.logEvent("Password Restore Screen", null)
        }
    }

    private fun renderState(state: ResetPasswordViewModel.ResetPasswordState) {
        when (state) {
            is ResetPasswordViewModel.ResetPasswordState.SuccessState -> {
                analytics.logEvent("Password Restore Success", null)
                // Switches to the email-sent scene, whose close button is wired by the scene's
                // enter action.
                TransitionManager.go(emailSentLayout)
            }
            is ResetPasswordViewModel.ResetPasswordState.InvalidEmailState -> {
                TransitionManager.go(registerLayout)
                // The text must be set after go, because the description view exists only once the
                // scene's layout has been inflated.
                registerLayout.sceneRoot.findViewById<TextView>(R.id.registerDescription).text =
                    state.message
            }
            is ResetPasswordViewModel.ResetPasswordState.ErrorMessageState -> {
                TransitionManager.go(errorLayout)
                // Only the exact message "ServerException" shows the server-error text; every
                // other message, including an empty one, shows the connectivity text.
                errorLayout.sceneRoot.findViewById<TextView>(R.id.errorDescription).text = if (state.message == "ServerException") {
                    "${requireContext().getString(R.string.server_error)}.\n" +
                            "${requireContext().getString(R.string.no_response_from_server)}."
                } else {
                    "${requireContext().getString(R.string.internet_error)}.\n" +
                            "${requireContext().getString(R.string.check_internet_connection)}."
                }
            }
        }
    }
}
