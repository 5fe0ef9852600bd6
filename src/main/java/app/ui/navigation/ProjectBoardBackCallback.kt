/*
 * Handles system back on the project board by popping the back stack, but consumes and ignores the
 * press while a drag is in progress.
 */
package app.ui.navigation

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import ru.cylara.ui.fragments.ProjectBoardFragment

class ProjectBoardBackCallback(val fragment: ProjectBoardFragment) : OnBackPressedCallback(true)
{
    override fun handleOnBackPressed()
    {
        if (fragment.isDragging) return
        fragment.findNavController().popBackStack()
    }
}
