/*
 * Observes the edit-mode flag of the task editing screen and restyles its toolbar to match.
 * Entering edit mode shows a close icon and the done item, hides share, animates the colors toward
 * the primary color and routes navigation clicks to exitEditModeWithChanges. Leaving reverses the
 * color animation, restores the back icon and share item, pops the back stack on navigation clicks
 * and clears focus from the name and description fields.
 */
package app.ui.navigation
import androidx.core.content.res.ResourcesCompat

import android.animation.ValueAnimator
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import ru.cylara.R
import ru.cylara.ui.fragments.EditTaskFragment
import kotlin.jvm.internal.FunctionAdapter

class EditModeObserver(val fragment: EditTaskFragment) : Observer<Boolean>, FunctionAdapter
{
    // Equality and hashing below go through this bound setEditMode reference, so two observers for
    // the same fragment compare equal and hash alike.
    override fun getFunctionDelegate() = fragment::setEditMode

    override fun onChanged(editMode: Boolean)
    {
        if (editMode)
        {
            val toolbar = fragment.toolbar
            // Toolbar styling runs only when the toolbar exists and its menu has items; otherwise
            // nothing in this branch happens.
            if (toolbar != null && toolbar.menu.size() != 0)
            {
                fragment.setStatusBarColor(R.color.colorPrimaryVariant)
                val icon = ResourcesCompat.getDrawable(toolbar.resources,
                    R.drawable.ic_close, fragment.requireActivity().theme)
                icon?.setTint(fragment.staticTextColor.value)
                toolbar.navigationIcon = icon
                fragment.doneMenuItem?.isVisible = true
                fragment.shareMenuItem?.isVisible = false
                // Animates from the app bar text color to the primary color, and the exit branch
                // runs the reverse.
                ValueAnimator.ofArgb(fragment.appBarTextColor.value, fragment.primaryColor.value)
                    .apply {
                        addUpdateListener(EditTaskBackgroundAnimator(fragment))
                        start()
                    }
                toolbar.setNavigationOnClickListener(
                    fragment::exitEditModeWithChanges)
            }
        }
        else
        {
            val toolbar = fragment.toolbar
            if (toolbar != null && toolbar.menu.size() != 0)
            {
                fragment.setStatusBarColor(R.color.status_bar_color)
                fragment.doneMenuItem?.isVisible = false
                fragment.shareMenuItem?.isVisible = true
                val icon = ResourcesCompat.getDrawable(toolbar.resources,
                    R.drawable.ic_back, fragment.requireActivity().theme)
                icon?.setTint(fragment.primaryTextColor.value)
                toolbar.navigationIcon = icon
                ValueAnimator.ofArgb(fragment.primaryColor.value, fragment.appBarTextColor.value)
                    .apply {
                        addUpdateListener(EditTaskBackgroundAnimator(fragment))
                        start()
                    }
                toolbar.setNavigationOnClickListener { fragment.findNavController().popBackStack() }
            }

            // Focus is cleared even when toolbar styling was skipped.
            fragment.binding.toolbarLayout.nameEdit.clearFocus()
            fragment.binding.taskDescription.secondary.clearFocus()
        }
    }

    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()
}
