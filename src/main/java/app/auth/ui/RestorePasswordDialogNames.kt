package app.auth.ui

import com.google.android.material.button.MaterialButton
import databinding.RestorePasswordDialogBinding

// The restore password dialog's views under the names its button lambdas use.

/** The send button. */
val RestorePasswordDialogBinding.button: MaterialButton
    get() = sendButton

/** The close button. */
val RestorePasswordDialogBinding.cancelButton: MaterialButton
    get() = closeButton
