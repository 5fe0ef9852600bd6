/*
 * Navigation action to the add-link dialog carrying one task id. The companion's
 * actionGlobalAddLinkDialog builds the same object and returns it typed as NavDirections.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

data class AddLinkDialogDirections(
    val taskId: String,
) : NavDirections {
    override val actionId: Int = R.id.openAddLinkDialog

    override val arguments: Bundle
        get() = Bundle().apply {
            // A new Bundle is built on each read of arguments, holding only the "taskId" string.
            putString("taskId", taskId)
        }

    override fun toString(): String = "OpenAddLinkDialog(taskId=$taskId)"

    companion object {
        fun actionGlobalAddLinkDialog(taskId: String): NavDirections = AddLinkDialogDirections(taskId)
    }
}
