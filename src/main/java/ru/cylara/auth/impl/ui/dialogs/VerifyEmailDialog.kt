/*
 * Shows that a verification email was sent to the address in the navigation arguments, and lets
 * the user resend it or pick an email app. When the view model reports success or an error, the
 * dialog's content is replaced by a matching scene. The dialog is injected in onCreate, and this
 * must finish before the view model is first used, because its factory is lateinit. Both scenes
 * are built lazily on the binding root, so they are first touched only from the state observer,
 * after the view exists.
 */
package ru.cylara.auth.impl.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.Scene
import androidx.transition.TransitionManager
import authui.VerifyEmailDialogArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.DialogVerifyEmailBinding
import app.auth.di.AuthComponent
import javax.inject.Inject
import logging.ErrorLogger
import ru.cylara.R
import auth.viewmodels.VerifyEmailViewModel

class VerifyEmailDialog : DialogFragment() {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    private val viewModel: VerifyEmailViewModel by viewModels { vmFactory }

    private val navArgs: VerifyEmailDialogArgs by navArgs()

    private val binding by viewBinding(DialogVerifyEmailBinding::bind, R.id.sceneRoot)

    /**
     * Inflated into sceneRoot on the first success state; the enter action wires the close button
     * only after the scene layout has replaced the root's children, since that button does not
     * exist before then.
     */
    private val emailSentDialog: Scene by lazy(LazyThreadSafetyMode.NONE) {
        Scene.getSceneForLayout(binding.root, R.layout.include_email_sent, requireContext()).apply {
            setEnterAction { binding.root.findViewById<View>(R.id.closeButton)!!.setOnClickListener { dismiss() } }
        }
    }

    private val errorDialog: Scene by lazy(LazyThreadSafetyMode.NONE) {
        Scene.getSceneForLayout(binding.root, R.layout.include_dialog_error, requireContext()).apply {
            setEnterAction { binding.root.findViewById<View>(R.id.closeButton)!!.setOnClickListener { dismiss() } }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the component is missing, the lambda runs for the message and requireNotNull throws
        // before injection, so vmFactory stays uninitialized.
        val component = requireNotNull(AuthComponent.instance) {
            ErrorLogger.log(IllegalStateException("Call initAndget() first!"))
        }
        component.injectVerifyEmailDialog(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_verify_email, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only touches outside are ignored; the back key can still cancel the dialog.
        requireDialog().setCanceledOnTouchOutside(false)

        viewModel.navigationEvents.observe(viewLifecycleOwner) { navDirections ->
            findNavController().navigate(navDirections)
        }

        // States other than SuccessState and ErrorState leave the current layout unchanged;
        // TransitionManager.go animates the swap with its default transition.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when {
                state == VerifyEmailViewModel.VerifyEmailState.SuccessState -> TransitionManager.go(emailSentDialog)
                state == VerifyEmailViewModel.VerifyEmailState.ErrorState -> TransitionManager.go(errorDialog)
            }
        }

        binding.clickedEmailName.text = navArgs.email
        // The resend uses the same email that is displayed above.
        binding.resendVerifyEmailDialogBtn.setOnClickListener { viewModel.resendVerification(navArgs.email) }
        binding.openEmailReeboksheet.setOnClickListener { EmailAppsBottomSheetDialog().show(childFragmentManager, null) }
    }

}
