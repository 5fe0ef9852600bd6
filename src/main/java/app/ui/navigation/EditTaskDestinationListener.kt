package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import ru.cylara.R
import ru.cylara.ui.fragments.EditTaskFragment

/**
 * A [NavController.OnDestinationChangedListener] that is registered after the user selects
 * a link from the attachment-type picker in [EditTaskFragment]. Once navigation is back at
 * the edit-task destination, it removes itself and opens the link dialog for the task.
 */
class EditTaskDestinationListener(
    private val fragment: EditTaskFragment,
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Removing itself before navigating means it acts only on the first arrival at the
        // edit-task destination, so later returns to that screen do not open the link dialog
        // again.
        if (destination.id == R.id.editTaskFragment) {
            fragment.findNavController().removeOnDestinationChangedListener(this)
            val taskId = fragment.args.taskId
            fragment.findNavController().navigate(AddLinkDialogDirections.actionGlobalAddLinkDialog(taskId))
        }
    }
}
