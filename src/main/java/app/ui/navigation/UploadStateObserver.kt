/*
 * Observes EditTaskViewModel's upload state for EditTaskFragment. While documents upload, it shows
 * a LoadingDialog and stores it in the fragment's sheetHost; otherwise it dismisses sheetHost.
 * Equality and hashing use a reference to setUploadState bound to the fragment, so two observers
 * for the same fragment compare equal.
 */
package app.ui.navigation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReference
import ru.cylara.core.ui.LoadingDialog
import ru.cylara.ui.fragments.EditTaskFragment
import ru.cylara.ui.fragments.isUploadingDocuments
import ui.viewmodels.EditTaskViewModel

internal class UploadStateObserver(
    private val fragment: EditTaskFragment,
) : Observer<EditTaskViewModel.UploadState>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        FunctionReference(1, fragment, EditTaskFragment::class.java, "setUploadState", "setUploadState(Lru/cylara/ui/viewmodels/EditTaskViewModel\$UploadState;)V", 0)

    override fun onChanged(
        newState: EditTaskViewModel.UploadState,
    ) {
        if (newState.isUploadingDocuments) {
            // Any dialog already shown is dismissed before it is replaced, so repeated uploading
            // states do not stack dialogs.
            fragment.sheetHost?.dismiss()
            fragment.sheetHost = LoadingDialog(fragment.requireContext()).apply { show() }
        } else {
            val sheetHost = fragment.sheetHost
            sheetHost?.dismiss()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        // getFunctionDelegate builds a new reference on each call, so equality relies on the
        // references comparing equal, not on being the same instance.
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()
}
