package app.ui2

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Asks the user to confirm: [negativeButton] labels the button that only closes the dialog, and
 * [positiveAction] runs from the other one (as BaseFragment.showConfirmationDialog).
 */
fun Fragment.showConfirmation(
    @StringRes title: Int,
    @StringRes description: Int,
    @StringRes negativeButton: Int,
    positiveAction: () -> Unit,
) {
    ConfirmationDialog(
        title = getString(title),
        description = getString(description),
        confirmText = getString(negativeButton),
        context = requireContext(),
        onSuccess = positiveAction,
    ).show()
}
