package app.ui.navigation

import androidx.activity.OnBackPressedCallback
import ru.cylara.ui.fragments.ProjectBoardFragment

class ProjectBoardBackCallback(val fragment: ProjectBoardFragment) : OnBackPressedCallback(true)
{
    override fun handleOnBackPressed()
    {
        // Back is swallowed while a drag is in progress.
        if (fragment.isDragging) return
        c1.c0_2.b(fragment.requireActivity()).s()
    }
}
