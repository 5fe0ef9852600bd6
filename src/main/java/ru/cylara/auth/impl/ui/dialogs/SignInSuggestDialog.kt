/*
 * Shows a dialog suggesting that the user sign in, which can only be closed with its buttons. The
 * sign-in button navigates to sign-in, passing along the email from the navigation arguments, and
 * then dismisses the dialog. The close button only dismisses it.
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
import app.auth.ui.SignInSuggestDialogArgs
import app.auth.ui.SignInSuggestToSignInAction
import ru.cylara.R
import ru.cylara.auth.impl.databinding.DialogSuggestSignInBinding

class SignInSuggestDialog : DialogFragment() {

    private val viewModel by navArgs<SignInSuggestDialogArgs>()
    private val binding: DialogSuggestSignInBinding by viewBinding(
        DialogSuggestSignInBinding::bind, R.id.root
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_suggest_sign_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireDialog().setCanceledOnTouchOutside(false)
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.signInButton.setOnClickListener {
            // Navigation runs before dismiss, so the email is read from the arguments while the
            // fragment is still attached.
            findNavController().navigate(SignInSuggestToSignInAction(viewModel.email))
            dismiss()
        }
    }
}
