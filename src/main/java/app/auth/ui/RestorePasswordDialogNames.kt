package app.auth.ui

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import databinding.RestorePasswordDialogBinding
import ru.cylara.R
import ru.cylara.auth.impl.databinding.DialogPasswordRestoreBinding
import ru.cylara.auth.impl.ui.dialogs.RestorePasswordDialog

// The restore password dialog's views under the names its button lambdas use.

/** The send button. */
val RestorePasswordDialogBinding.button: MaterialButton
    get() = sendButton

/** The close button. */
val RestorePasswordDialogBinding.cancelButton: MaterialButton
    get() = closeButton

/** The dialog's e-mail field, looked up in its view (the field its sign-up button reads). */
val RestorePasswordDialog.loginInput: TextInputEditText
    get() = DialogPasswordRestoreBinding.bind(requireView().findViewById(R.id.dialogRoot)).emailEditText
