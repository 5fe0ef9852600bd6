/*
 * Shows a dialog suggesting that the user register, which can only be closed with its buttons. The
 * email from the navigation arguments is forwarded to the sign-up action. Button clicks are
 * handled through RxBinding subscriptions collected in disposables. Before inflating, the dialog
 * checks that the auth component has been set up and calls inject on it.
 */
package ru.cylara.auth.impl.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding4.view.clicks
import app.auth.di.AuthComponent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.ErrorLogger
import navigation.SignUpSuggestDialogArgs
import app.auth.ui.SignUpSuggestToSignUpAction
import ru.cylara.R
import ru.cylara.auth.impl.databinding.DialogSuggestSignUpBinding
import app.deeplink.addDisposableTo

class SignUpSuggestDialog : DialogFragment() {

    private val disposables = CompositeDisposable()
    private val viewModel: SignUpSuggestDialogArgs by navArgs()
    private val binding: DialogSuggestSignUpBinding by viewBinding(
        DialogSuggestSignUpBinding::bind, R.id.root
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The auth component has to be initialised before it is used here.
        val component = requireNotNull(AuthComponent.Holder.instance) {
            // If the holder has no instance, the error is logged and requireNotNull throws,
            // stopping view creation.
            ErrorLogger.log(IllegalStateException("Call initAndget() first!"))
        }
        component.inject()
        // The dialog already exists here, because DialogFragment builds it while preparing the
        // layout inflater, so requireDialog does not throw.
        requireDialog().setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.dialog_suggest_sign_up, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireDialog().setCanceledOnTouchOutside(false)
        binding.closeButton.clicks().subscribe {
            dismiss()
        }.addDisposableTo(disposables)
        // The register button navigates with the email from the arguments and then dismisses the
        // dialog. The click handlers hold the view, so each subscription goes into disposables.
        binding.registerButton.clicks().subscribe {
            findNavController().navigate(SignUpSuggestToSignUpAction(viewModel.email))
            dismiss()
        }.addDisposableTo(disposables)
    }
}
