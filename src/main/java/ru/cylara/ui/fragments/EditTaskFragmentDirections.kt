/*
 * Builds the task editor's NavDirections, and each function passes its arguments unchanged and in
 * the same order to a direction class.
 */
package ru.cylara.ui.fragments

import androidx.navigation.NavDirections
import app.ui.navigation.ActionEditTaskFragmentToFileViewFragment
import app.ui.navigation.EditTaskToSelectableItemDirections
import app.ui.navigation.OpenPremiumDirections
import ru.cylara.core.domain.model.OpeningFileExtType

/** Where the task editor leads: the file viewer, a picker of one value of the task, the premium plans. */
object EditTaskFragmentDirections {
    /**
     * All four values go straight into the direction, with no checks.
     */
    fun actionEditTaskFragmentToFileViewFragment(
        fileId: String,
        fileName: String,
        fileUrl: String,
        openingFileType: OpeningFileExtType,
    ): NavDirections = ActionEditTaskFragmentToFileViewFragment(fileId, fileName, fileUrl, openingFileType)

    /**
     * The arguments keep this order in the constructor; swapping ownerId and assigneeId, both Int,
     * would still compile.
     */
    fun actionEditTaskToSelectableItemFragment(
        title: String,
        projectId: String,
        projectStatusId: String,
        ownerId: Int,
        assigneeId: Int,
        type: String,
        taskId: String,
    ): NavDirections = EditTaskToSelectableItemDirections(title, projectId, projectStatusId, ownerId, assigneeId, type, taskId)

    /**
     * A null link is passed on as is.
     */
    fun actionEditTaskFragmentToPremiumFragment(link: String?): NavDirections = OpenPremiumDirections(link)
}
