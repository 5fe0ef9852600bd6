/*
 * Shows a dialog where the user enters an email to invite to a project, sends it through
 * InviteUserViewModel, and swaps the dialog root's content for a success or error layout as the
 * observed state changes. Typing is debounced and only enables the send button when the text is
 * not blank. Pressing send or an editor action disables the field and fades the button out. When
 * the fade ends, the request starts. renderState then reacts to each state from the view model.
 * Injection in onCreate must come before anything reads viewModel.
 */
package ru.cylara.ui.dialogs

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.transition.Scene
import androidx.transition.TransitionManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding4.widget.textChanges
import app.deeplink.addDisposableTo
import app.di2.AppInjector
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import retrofit2.HttpException
import ru.cylara.R
import ru.cylara.databinding.DialogInviteUserBinding
import ru.cylara.databinding.IncludeInviteSuccessBinding
import ru.cylara.databinding.IncludeInviteUserBinding
import ui.viewmodels.InviteUserViewModel
import app.zaldalix.InviteUserDialogArgs
import app.ui2.hideKeyboard
import ui2.lazyView
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Expects projectId in the navigation args; hideContent sends it with the
 * invite.
 */
class InviteUserDialog : DialogFragment(R.layout.dialog_invite_user) {

    /**
     * Set by AppInjector in onCreate; the viewModel delegate reads it only on first access, in
     * onViewCreated, so it is already filled.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    private val viewModel by viewModels<InviteUserViewModel> { vmFactory }
    private val args by navArgs<InviteUserDialogArgs>()
    private val dialogRoot by lazyView<ConstraintLayout>(R.id.dialogRoot, this)
    /**
     * Holds the text-watch subscription and is disposed with the view in onDestroyView.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read only inside the error scene's enter action, after include_dialog_error has been put
     * into dialogRoot.
     */
    private val errorDescription by lazyView<TextView>(R.id.errorDescription, this)
    private val closeError by lazyView<View>(R.id.closeButton, this)


    private val binding by viewBinding(DialogInviteUserBinding::bind)

    // The invite form is laid out directly inside the dialog root
    val inviteBinding: IncludeInviteUserBinding by lazy {
        IncludeInviteUserBinding.bind(binding.root)
    }

    // Only valid once the success scene has replaced the form
    private val successBinding: IncludeInviteSuccessBinding by lazy {
        IncludeInviteSuccessBinding.bind(binding.root)
    }

    /**
     * Built once on first use. Its enter action runs each time the scene is entered, wiring the
     * close button to dismiss. NONE is used because renderState is only reached through LiveData
     * observation on the main thread.
     */
    private val successTransition: Scene by lazy(LazyThreadSafetyMode.NONE) {
        Scene.getSceneForLayout(
            dialogRoot,
            R.layout.include_invite_success,
            requireActivity()
        ).apply {
            setEnterAction {
                successBinding.closeButton.setOnClickListener { dismiss() }
            }
        }
    }

    /**
     * Resolved lazily because requireContext needs the fragment to be attached.
     */
    private val internetErrorText by lazy {
        requireContext().getString(R.string.internet_error)
    }

    private val checkConnectionText by lazy {
        requireContext().getString(R.string.check_internet_connection)
    }

    private val tryAgainText by lazy {
        requireContext().getString(R.string.error_try_again_later)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInjector.instance.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().hideKeyboard(requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner so no state is rendered into a destroyed view.
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
        // Outside taps do not cancel; the dialog closes through its buttons or back.
        requireDialog().setCanceledOnTouchOutside(false)

        inviteBinding.sendButton.setOnClickListener { hideContent() }

        // Each edit restarts a 300 ms timer. For example, after typing "a" and pausing, true is
        // emitted and send is enabled, while "  " gives false. The timed debounce runs off the
        // main thread, so observeOn is needed before the view is touched.
        inviteBinding.titleEditText
            .textChanges()
            .debounce(300, TimeUnit.MILLISECONDS)
            .map { it.isNotBlank() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isValid ->
                inviteBinding.sendButton.isEnabled = isValid
            }
            .addDisposableTo(disposables)

        // Any editor action, whatever its id, is routed to the send button's listener. Returning
        // true consumes the event.
        inviteBinding.titleEditText
            .setOnEditorActionListener { _, _, _ ->
                inviteBinding.sendButton.callOnClick()
                true
            }

        inviteBinding.cancelButton.setOnClickListener { dismiss() }

        inviteBinding.titleEditText.requestFocus()
        // Asks for the keyboard to open with the focused email field.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    private fun renderState(state: InviteUserViewModel.InviteUserState) {
        when (state) {
            is InviteUserViewModel.InviteUserState.LoadingState -> TransitionManager.go(successTransition)
            is InviteUserViewModel.InviteUserState.IdleState -> {
                inviteBinding.sendButton.animate()
                    .alpha(1f)
                    .withEndAction {
                        inviteBinding.titleEditText.isEnabled = true
                    }
                inviteBinding.titleInputLayout.error =
                    getString(R.string.invite_user_send_error)
            }
            is InviteUserViewModel.InviteUserState.ErrorState -> {
                // UnknownHostException maps to the check-connection text, and HttpException maps
                // to internet_error. Anything else, such as a timeout, maps to the try-again text.
                val errorMessage = when (state.throwable) {
                    is HttpException -> internetErrorText
                    is UnknownHostException -> checkConnectionText
                    else -> tryAgainText
                }
                // A new scene is built for each error. The message is set in its enter action,
                // because the error views exist only once that layout is inflated.
                val errorScene = Scene.getSceneForLayout(dialogRoot, R.layout.include_dialog_error, requireActivity())
                errorScene.setEnterAction {
                    errorDescription.text = errorMessage
                    closeError.setOnClickListener { dismiss() }
                }
                TransitionManager.go(errorScene)
            }
        }
    }

    fun hideContent() {
        // The field is disabled first, so the email read after the fade is the text still shown.
        inviteBinding.titleEditText.isEnabled = false
        inviteBinding.sendButton.animate()
            .alpha(0f)
            .withEndAction {
                inviteBinding.inviteProgress.isVisible = true
                // Runs only when the fade-out animation ends, so the request starts after the
                // button is hidden.
                viewModel.inviteUser(
                    email = inviteBinding.titleEditText.text.toString(),
                    projectId = args.projectId,
                )
            }
    }

}
