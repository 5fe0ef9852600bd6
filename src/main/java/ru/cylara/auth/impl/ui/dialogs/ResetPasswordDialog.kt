/*
 * Shows a dialog that confirms a password reset for the e-mail passed in navigation arguments and
 * then shows the result. In onCreate it takes a view-model factory from the auth component, and
 * onCreateView inflates the layout. onViewCreated then starts observing the view model's state.
 * The send button triggers the reset request. Each result state reveals one of three lazily
 * inflated stub views (sent, register, error), and each of these has a button that closes the
 * dialog.
 */
package ru.cylara.auth.impl.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import app.auth.di.AuthComponent
import logging.ErrorLogger
import auth.viewmodels.ResetPasswordViewModel
import auth.viewmodels.ResetPasswordViewModel.ResetPasswordState
import ru.cylara.R
import ru.cylara.auth.impl.databinding.DialogResetPasswordBinding
import app.util.AppUtils
import viewstub.ViewStubProxy
import viewstub.show
import javax.inject.Inject

class ResetPasswordDialog : DialogFragment() {

    /**
     * Injected in onCreate, which runs before onViewCreated first reads viewModel.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    private val viewModel: ResetPasswordViewModel by viewModels {
        vmFactory
    }
    private val args: ResetPasswordDialogArgs by navArgs()

    /**
     * Binds to the sceneRoot view of the layout that onCreateView inflates.
     */
    private val binding by viewBinding(DialogResetPasswordBinding::bind, R.id.sceneRoot)

    /**
     * Built on first show, which must come after the view exists since it hangs off binding.root.
     */
    private val emailSentView by lazy(LazyThreadSafetyMode.NONE) {
        ViewStubProxy.create(binding.root, R.layout.include_email_sent, requireContext()).apply {
            onInflateListener = { _, view ->
                view.findViewById<View>(R.id.closeButton).setOnClickListener { dismiss() }
            }
        }
    }
    /**
     * Its register button only dismisses this dialog.
     */
    private val registerView by lazy(LazyThreadSafetyMode.NONE) {
        ViewStubProxy.create(binding.root, R.layout.include_dialog_register, requireContext()).apply {
            onInflateListener = { _, view ->
                view.findViewById<View>(R.id.registerButton).setOnClickListener { dismiss() }
            }
        }
    }

    private val errorView by lazy(LazyThreadSafetyMode.NONE) {
        ViewStubProxy.create(binding.root, R.layout.include_dialog_error, requireContext()).apply {
            onInflateListener = { _, view ->
                view.findViewById<View>(R.id.closeButton).setOnClickListener { dismiss() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The message lambda runs only when the instance is null: it reports an
        // IllegalStateException, and requireNotNull then throws IllegalArgumentException.
        val component = requireNotNull(AuthComponent.instance) {
            ErrorLogger.report(IllegalStateException("Call initAndget() first!"))
        }
        component.injectResetPasswordDialog(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Android requires requestFeature before the window gets content, which a DialogFragment
        // sets after onCreateView returns.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_reset_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only taps outside are ignored; the back key can still cancel.
        requireDialog().setCanceledOnTouchOutside(false)

        // Tied to the view lifecycle, so the observer is removed with the view, and the latest
        // state is delivered again when a new view is created.
        viewModel.state.observe(viewLifecycleOwner, Observer { onStateChanged(it) })

        binding.run {
            emailText.setText(args.email)

            sendButton.setOnClickListener {
                // The request sends the e-mail shown, with its spaces
                // encoded as plus signs.
                viewModel.restorePassword(AppUtils.encodeSpacesAsPlus(args.email))
            }
            cancelButton.setOnClickListener { dismiss() }
        }
    }

    private fun onStateChanged(value: ResetPasswordState) {
        when (value) {
            is ResetPasswordState.SuccessState -> {
                emailSentView.show()
            }
            is ResetPasswordState.InvalidEmailState -> {
                registerView.show()
                // The text is set after show() so that the stub's views are inflated and can be
                // found.
                registerView.root.findViewById<TextView>(R.id.registerDescription).text = value.message
            }
            is ResetPasswordState.ErrorMessageState -> {
                errorView.show()
                errorView.root.findViewById<TextView>(R.id.errorDescription).text = value.message
            }
            else -> Unit
        }
    }
}
